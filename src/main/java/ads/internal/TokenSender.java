/*
 * Declares one continuation-taking call that sends a token request from a string, a protobuf
 * payload and two parameter objects.
 */
package ads.internal;

import com.google.protobuf.h_2;

import kotlin.coroutines.Continuation;

import model.RequestParams;

import proto.TokenParams;

/**
 * SAM for sending a token request.
 */
public interface TokenSender {
    Object sendToken(String str, h_2 payload, TokenParams tokenParams, RequestParams offerRequestData, Continuation continuation);
}
