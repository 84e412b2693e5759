package com.ralrivik.gruu;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
