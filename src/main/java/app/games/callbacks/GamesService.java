/*
 * Declares the games service operations that cross a process boundary, which is why every method
 * may throw RemoteException. All methods taking a GamesCallbacks return void and send that object
 * along with the request, while the Intent, PendingIntent, String, int and DataHolder getters
 * return their value from the call itself. GamesServiceProxy implements each method by writing its
 * arguments into a parcel under a fixed transaction code.
 */
package app.games.callbacks;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.playergameevent.PlayerGameEvent;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

import java.util.List;

public interface GamesService extends IInterface {
    void claimGameReward(String str, int i) throws RemoteException;

    /**
     * Unlike commitSnapshotChanges, this takes only the Contents, with no callbacks, id or
     * metadata change.
     */
    void commitSnapshot(Contents contentsFile) throws RemoteException;

    /**
     * The change entity and Contents travel as parcelables after the string;
     * resolveSnapshotConflict uses the same layout with a second string before them.
     */
    void commitSnapshotChanges(GamesCallbacks gamesCallbacks, String str, SnapshotMetadataChangeEntity snapshotMetadataChangeEntity, Contents contentsFile) throws RemoteException;

    /**
     * Takes a raw IBinder and Bundle rather than a GamesCallbacks; the room join and leave methods
     * send the same pair after their other arguments.
     */
    void connectSession(IBinder iBinder, Bundle bundle) throws RemoteException;

    void disconnect() throws RemoteException;

    /**
     * The proxy writes this with writeTypedList, so its elements must be Parcelable.
     */
    void dismissNotifications(List list) throws RemoteException;

    /**
     * The getters from here through getRoomCount read their result out of the call's reply parcel.
     */
    Intent getAchievementsIntent() throws RemoteException;

    String getCurrentAccountName() throws RemoteException;

    Intent getGameSettingsIntent() throws RemoteException;

    Intent getInvitationIntent(String str, String str2, String str3) throws RemoteException;

    Intent getLeaderboardIntent() throws RemoteException;

    PendingIntent getPendingRequestIntent() throws RemoteException;

    Intent getPlayerProfileIntent(PlayerEntity playerEntity) throws RemoteException;

    Intent getPlayerSearchIntent(String str, boolean z, boolean z2, int i) throws RemoteException;

    DataHolder getPlayerDataHolder() throws RemoteException;

    Intent getSelectOpponentsIntent(String str, int i, int i2) throws RemoteException;

    /**
     * getRoomCapacity and getRoomCount send no arguments and return the single int in the reply.
     */
    int getRoomCapacity() throws RemoteException;

    int getRoomCount() throws RemoteException;

    /**
     * joinMultiplayerRoom and joinRealTimeRoom share one argument list but go out under different
     * transaction codes, 7003 and 5025.
     */
    void joinMultiplayerRoom(GamesCallbacks gamesCallbacks, String str, int i, IBinder iBinder, Bundle bundle) throws RemoteException;

    void joinRealTimeRoom(GamesCallbacks gamesCallbacks, String str, int i, IBinder iBinder, Bundle bundle) throws RemoteException;

    void joinRoom(GamesCallbacks gamesCallbacks, String str, IBinder iBinder, Bundle bundle) throws RemoteException;

    void leaveRoom(GamesCallbacks gamesCallbacks, String str, IBinder iBinder, Bundle bundle) throws RemoteException;

    void loadCurrentPlayer(GamesCallbacks gamesCallbacks) throws RemoteException;

    void loadEvent(GamesCallbacks gamesCallbacks, PlayerGameEvent playerGameEvent) throws RemoteException;

    void loadGameDetails(GamesCallbacks gamesCallbacks, String str) throws RemoteException;

    /**
     * Same signature and parcel layout as loadPlayerScores; only the transaction code differs.
     */
    void loadGameScores(GamesCallbacks gamesCallbacks, String str, int i, int i2, int i3, boolean z) throws RemoteException;

    void loadInvitations(GamesCallbacks gamesCallbacks, String str, boolean z, List list) throws RemoteException;

    void loadLeaderboard(GamesCallbacks gamesCallbacks, String str, boolean z, int i) throws RemoteException;

    void loadLeaderboardPage(GamesCallbacks gamesCallbacks, String str, int i, boolean z, boolean z2) throws RemoteException;

    void loadPlayerProfile(GamesCallbacks gamesCallbacks, String str, boolean z) throws RemoteException;

    void loadPlayerScores(GamesCallbacks gamesCallbacks, String str, int i, int i2, int i3, boolean z) throws RemoteException;

    void loadProfiles(GamesCallbacks gamesCallbacks, List list) throws RemoteException;

    void loadRoomsForPlayer(GamesCallbacks gamesCallbacks, String str, String str2, int i, int i2) throws RemoteException;

    /**
     * A null strArr is written as length -1 by Parcel.writeStringArray.
     */
    void loadSnapshotsByIds(GamesCallbacks gamesCallbacks, boolean z, String[] strArr) throws RemoteException;

    void registerRoomListener(GamesCallbacks gamesCallbacks, Bundle bundle, int i, int i2) throws RemoteException;

    void resolveSnapshotConflict(GamesCallbacks gamesCallbacks, String str, String str2, SnapshotMetadataChangeEntity snapshotMetadataChangeEntity, Contents contentsFile) throws RemoteException;

    void sendGameEvent(PlayerGameEvent playerGameEvent) throws RemoteException;

    void setGameVisibility(GamesCallbacks gamesCallbacks, String str, boolean z) throws RemoteException;

    /**
     * Each set*Enabled method sends the callbacks and the flag as 1 or 0; setPopupsEnabled alone
     * adds a string between them.
     */
    void setNotificationsEnabled(GamesCallbacks gamesCallbacks, boolean enabled) throws RemoteException;

    void setPopupsEnabled(GamesCallbacks gamesCallbacks, String str, boolean enabled) throws RemoteException;

    void setRealTimeEnabled(GamesCallbacks gamesCallbacks, boolean enabled) throws RemoteException;

    void setRequestsEnabled(GamesCallbacks gamesCallbacks, boolean enabled) throws RemoteException;

    void setSoundEnabled(GamesCallbacks gamesCallbacks, boolean enabled) throws RemoteException;

    /**
     * setSyncDelay writes only the long; setTimeSync is the one method that takes a
     * ParcelableSource.
     */
    void setSyncDelay(long j) throws RemoteException;

    void setTimeSync(ParcelableSource parcelableSource, long j) throws RemoteException;

    void setVibrationEnabled(GamesCallbacks gamesCallbacks, boolean enabled) throws RemoteException;

    void signOut() throws RemoteException;

    void submitScore(GamesCallbacks gamesCallbacks, String str, long score, String str2) throws RemoteException;
}
