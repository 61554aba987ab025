/*
 * Declares one continuation-taking load call that takes a context, a string, a protobuf payload,
 * load and token settings, load options and a shared LoadHolder.
 */
package ads.internal;

import android.content.Context;

import com.google.protobuf.h_2;
import com.unity3d.ads.UnityAdsLoadOptions;

import kotlin.coroutines.Continuation;

import proto.LoadConfig;

import proto.TokenParams;

/**
 * SAM for executing a load.
 */
public interface WebLoader {
    Object load(Context context, String str, h_2 payload, LoadConfig loadConfig, TokenParams tokenParams, UnityAdsLoadOptions loadOptions, LoadHolder loadHolder, Continuation continuation);
}
