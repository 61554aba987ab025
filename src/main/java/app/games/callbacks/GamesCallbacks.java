/*
 * Declares the receiving side of the games service calls: each method takes one kind of payload,
 * such as a status code with an id, DataHolder rows or snapshot Contents, and an implementation
 * goes out as the GamesCallbacks argument of GamesService methods.
 */
package app.games.callbacks;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;

import java.util.List;

/**
 * Every method returns void, so an implementation must deal with its payload inside the call;
 * onSnapshotConflict alone carries three Contents beside its holder.
 */
public interface GamesCallbacks extends IInterface {
    void onDisconnected() ;
    void onPlayerLoaded(DataHolder dataHolder) ;
    void onResultCode(int resultCode) ;
    void onGameLoaded(DataHolder dataHolder) ;
    void onRoomIdReceived(int statusCode, String id) ;
    void onStatusWithId(Status status, String id) ;
    void onLeaderboardsLoaded(DataHolder dataHolder) ;
    void onAchievementsLoaded(DataHolder dataHolder) ;
    void onSnapshotOpened(DataHolder data, Contents contentsFile) ;
    void onSnapshotsLoaded(Status status, String id, List data) ;
    void onInvitationIdReceived(int statusCode, String id) ;
    void onScoresLoaded(DataHolder dataHolder) ;
    void onSnapshotConflict(DataHolder holder, String data, Contents extents, Contents newContents, Contents resolvedContents) ;
    void onProfilesLoaded(DataHolder dataHolder) ;
    void onRoomLoaded(DataHolder dataHolder) ;
    void onEventsLoaded(DataHolder dataHolder) ;
    void onTwoDataLoaded(DataHolder dataHolder, DataHolder secondDataHolder) ;
    void onRequestsLoaded(DataHolder dataHolder) ;
    void onSnapshotsMetadataLoaded(DataHolder dataHolder) ;
}
