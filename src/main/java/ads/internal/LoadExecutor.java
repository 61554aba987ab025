/*
 * Declares one continuation-taking load call that takes load options, a protobuf payload, a
 * request, a context, a string, a config, a mediation flag and a shared LoadHolder.
 */
package ads.internal;

import android.content.Context;

import com.google.protobuf.h_2;
import com.unity3d.ads.UnityAdsLoadOptions;

import kotlin.coroutines.Continuation;

import proto.AdConfig;
import proto.AdRequest;

/**
 * SAM for executing a load.
 */
public interface LoadExecutor {
    Object load(UnityAdsLoadOptions loadOptions, h_2 payload, AdRequest adRequest, Context context, String str, AdConfig adConfig, boolean enableMediation, LoadHolder loadHolder, Continuation continuation);
}
