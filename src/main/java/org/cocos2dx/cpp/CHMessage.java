/*
 * Holds a process-wide first-in, first-out queue of deferred callbacks. Producers on any thread
 * push message objects, and a consumer pops them oldest first and calls onMessage. All queue
 * access is synchronized on the class.
 */
package org.cocos2dx.cpp;

import java.util.ArrayList;

abstract public class CHMessage {
	
	// static variable
	public static ArrayList<CHMessage> mArrMessage = new ArrayList<CHMessage>();
	
	public abstract void onMessage(); 
	
	// static method
	public static synchronized void pushMessage(CHMessage chMsg) 
	{
		mArrMessage.add(chMsg);
	}
	
	public static synchronized CHMessage popMessage() 
	{
		if( mArrMessage.size() <= 0 )
			return null;
		
		return mArrMessage.remove(0);
	}

	public static synchronized void clearMessage()
	{
		mArrMessage.clear();
	}
}
