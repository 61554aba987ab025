/*
 * Declares one continuation-taking call that sends a request built from a string, two protobuf
 * values, a mode and parameters.
 */
package ads.internal;

import com.google.protobuf.h_2;

import kotlin.coroutines.Continuation;

import model.RequestParams;

import proto.RequestMode;

/**
 * SAM for sending a request.
 */
public interface RequestSender {
    Object sendRequest(String str, h_2 first, h_2 second, RequestMode requestMode, RequestParams offerRequestData, Continuation continuation);
}
