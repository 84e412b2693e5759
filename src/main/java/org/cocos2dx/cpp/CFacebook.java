/*
 * Wraps the Facebook SDK for login, profile fetch and link sharing, and reports login outcomes by
 * queuing CHMessage objects instead of calling native code directly. The constructor initializes
 * the SDK and sends both login and share-dialog results through one CallbackManager, so the
 * hosting activity must forward onActivityResult for either to fire. login either starts the
 * permission flow, whose success then calls setMyInfo asynchronously, or, when a token already
 * exists, calls setMyInfo synchronously. setMyInfo's Graph callback queues a FacebookLoginComplete
 * holding the JSON or a FacebookLoginCancel. onResume and onPause pair the app-events activate and
 * deactivate calls.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.Arrays;

import org.json.JSONObject;

public class CFacebook
{
    public static String TAG = "Facebook";

    private Context           m_Context;
	private ShareDialog		  m_ShareDialog;
    private CallbackManager   m_CallbackManager;

    public CFacebook(Context context) {
        m_Context        = context;
        
	    // Initializes the SDK before any other SDK object is created below.
	    FacebookSdk.sdkInitialize(m_Context);
	    
        m_CallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(m_CallbackManager,
            new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                	// A fresh login goes on to fetch the profile with an asynchronous request.
                	setMyInfo(true);
                }

                @Override
                public void onCancel() {
                    Log.w(TAG, "Facebook Login onCancel");
                    
                    // Cancel and error both queue the same message, so native code cannot tell
                    // them apart.
                    CHMessage.pushMessage(new FacebookLoginCancel());
                }

                @Override
                public void onError(FacebookException exception) {
                    Log.w(TAG, "Facebook Login onError : " +  exception.toString());

                    CHMessage.pushMessage(new FacebookLoginCancel());
                }
            });
        
        // Bound to the activity instance, which must already be set when this constructor runs.
        m_ShareDialog = new ShareDialog(AppActivity.m_pInstance);
        m_ShareDialog.registerCallback(
        	m_CallbackManager,
        	new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    Log.w(TAG, "ShareDialog onSuccess");
                }

                @Override
                public void onCancel() {
                    Log.w(TAG, "ShareDialog onCancel");
                }

                @Override
                public void onError(FacebookException e) {
                    Log.w(TAG, "ShareDialog onError");
                }
        	}
    	);

    }

    public void onResume() {
    	AppEventsLogger.activateApp(m_Context);
    }

    public void onPause() {
    	AppEventsLogger.deactivateApp(m_Context);
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding, neither the login nor the share callbacks registered in the
        // constructor are ever invoked.
        m_CallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    // login
    public void login() {
    	AccessToken accessToken = AccessToken.getCurrentAccessToken();
    	// No cached token: the login UI starts, and its result comes back later through
    	// onActivityResult.
    	if( accessToken == null ) {
	        LoginManager.getInstance().logInWithReadPermissions(
	                AppActivity.m_pInstance,
	                Arrays.asList("public_profile", "user_friends"));    		
    	}
    	else {
    		// Already signed in: the profile is fetched synchronously on the calling thread.
    		setMyInfo(false);
    	}
    }

    // logout
    public void logout() 
    {
		LoginManager.getInstance().logOut();
		// Clearing the cached token makes the next login() take the permission-flow branch rather
		// than reuse the old token.
		AccessToken.setCurrentAccessToken(null);
    }
    
    /**
     * If bAsync is false, this blocks the calling thread until the Graph request finishes. Either
     * way, the result arrives as a FacebookLoginComplete, or as a FacebookLoginCancel if it fails.
     */
    public void setMyInfo( boolean bAsync ) {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
	      
        GraphRequest request = GraphRequest.newMeRequest( accessToken, new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted( JSONObject ob, GraphResponse response) {
                	// A null object means no user data came back, which is reported the same way
                	// as a cancelled login.
                	if( ob == null ) {
                		CHMessage.pushMessage(new FacebookLoginCancel());
                		return;
                	}
                    Log.d(TAG, ob.toString());
                    
                	// The whole JSON, friends included, reaches native code as one string.
                	CHMessage.pushMessage(new FacebookLoginComplete(ob.toString()));
                }
            });
        
        Bundle parameters = new Bundle();
        // Asks for nested friend fields, including the installed flag, so the payload carries the
        // friend list.
        parameters.putString("fields", "id,name,picture,friends{id,name,picture,installed}");
        request.setParameters(parameters);
        if( bAsync )
        	request.executeAsync();
        else
        	request.executeAndWait();
    }
    
    // postTimeLine
    public void postTimeLine(String strLink, String strImageUrl, String strTitle) 
    {
		// When link content cannot be shown, nothing happens and no message is queued.
		if ( ShareDialog.canShow( ShareLinkContent.class ) ) {
			ShareLinkContent content = new ShareLinkContent.Builder()
				.setContentUrl( Uri.parse(strLink) )
				.build();
			
			// The SDK picks the display mode; the outcome is only logged by the share callbacks.
			m_ShareDialog.show( content, ShareDialog.Mode.AUTOMATIC );
		}
    }
}
