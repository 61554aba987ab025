/*
 * Central contract for SDK state: it covers lifecycle (start, stop, pause, resume, reset,
 * release), configuration and consent setters, session ids, game and user ids, filters, test and
 * debug flags, and event flushing. Seven operations (loadData, fetchSession, checkConnection,
 * validateSession, initialize, fetchConfig and updateSession) take a trailing continuation and
 * return Object. All the others return directly.
 */
package sdk.core;

import Ce.h_2;

import protocol.ConsentData;
import protocol.InitConfig;
import protocol.SessionConfig;

import java.util.List;

import pe.l_2;

import sdk.config.ServerConfig;
import sdk.model.InitState;
import sdk.model.Placement;
import sdk.model.SdkState;

public interface SdkController {
    Object loadData(fe.e_2 continuation);

    List getFilters();

    /**
     * The protobuf h_2 is written fully qualified throughout because the import of Ce.h_2 already
     * claims the simple name.
     */
    com.google.protobuf.h_2 getSessionId();

    void resume();

    void setLogLevel(int level);

    void setSession(com.google.protobuf.h_2 session);

    String getVersion();

    void setServerConfig(ServerConfig config);

    void onError();

    InitState getInitializationState();

    void setUserId(String userId);

    void clearEvents();

    void setInitConfig(InitConfig config);

    void start();

    void stop();

    void refresh();

    void clearSession();

    void flushEvents();

    void setSessionId(com.google.protobuf.h_2 sessionId);

    Ce.E_2 getEventFlow();

    void setState(SdkState state);

    /**
     * Unlike setInitializationState, this takes an l_2 and returns the resulting InitState.
     */
    InitState updateInitState(l_2 update);

    void setGameId(String gameId);

    Object fetchSession(com.google.protobuf.h_2 session, fe.e_2 continuation);

    int getRetryCount();

    InitConfig getInitConfig();

    boolean isInitialized();

    void setTimeout(int timeout);

    boolean isEnabled();

    Object checkConnection(fe.e_2 continuation);

    void setConsent(ConsentData consent);

    void pause();

    Placement getPlacement();

    boolean isDebug();

    boolean isStarted();

    void setInitializationState(InitState state);

    boolean isConnected();

    com.google.protobuf.h_2 getCurrentSession();

    void setTestMode(boolean enabled);

    void setFilters(List filters);

    SessionConfig getSessionConfig();

    ServerConfig getServerConfig();

    void clearCache();

    boolean isTestModeEnabled();

    Object validateSession(com.google.protobuf.h_2 session, fe.e_2 continuation);

    Object initialize(fe.e_2 continuation);

    void reload();

    void setRetryCount(int count);

    String getGameId();

    String getUserId();

    SdkState getState();

    Object fetchConfig(fe.e_2 continuation);

    Object updateSession(com.google.protobuf.h_2 session, fe.e_2 continuation);

    String getSdkVersion();

    void release();

    void disable();

    /**
     * This is the only member typed with the imported Ce.h_2.
     */
    h_2 getShowFlow();

    ConsentData getConsent();

    void reset();
}
