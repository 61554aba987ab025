/*
 * Implements GamesService on top of a remote binder: each method fills a parcel from zza() with
 * its arguments in a fixed order and sends it with a numeric transaction code. Methods with
 * nothing to return go through zzc(code, data); getters go through zzb(code, data), read their
 * value out of the returned reply parcel and then recycle it. The write order of each method is
 * its wire layout, so it must match how the receiving side reads that code. Booleans travel as int
 * 1 or 0, and most callback arguments are cast to IBinder and written as strong binders.
 */
package app.games.callbacks;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.playergameevent.PlayerGameEvent;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.internal.games_v2.zza;
import com.google.android.gms.internal.games_v2.zzc;

import java.util.List;

public final class GamesServiceProxy extends zza implements GamesService {
    /**
     * Package-private, so only code in app.games.callbacks can wrap an IBinder in this proxy.
     */
    GamesServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.games.internal.IGamesService");
    }

    @Override
    public final void setGameVisibility(GamesCallbacks gamesCallbacks, String str, boolean z) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        // The cast requires the GamesCallbacks object to be an IBinder too; an implementation that
        // is only an IInterface throws ClassCastException here before anything is sent.
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeString(str);
        // Example: setGameVisibility(cb, "x", true) writes the binder, "x", then int 1 under code
        // 27003.
        data.writeInt(z ? 1 : 0);
        zzc(27003, data);
    }

    @Override
    public final void loadPlayerScores(GamesCallbacks gamesCallbacks, String str, int i, int i2, int i3, boolean z) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeString(str);
        data.writeInt(i);
        data.writeInt(i2);
        data.writeInt(i3);
        // Example: loadPlayerScores(cb, id, 1, 2, 3, false) writes the ints 1, 2, 3 and then 0;
        // the ints must keep their declared order since a parcel is read back positionally.
        data.writeInt(z ? 1 : 0);
        zzc(5019, data);
    }

    @Override
    public final void setSoundEnabled(GamesCallbacks gamesCallbacks, boolean enabled) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeInt(enabled ? 1 : 0);
        zzc(6001, data);
    }

    @Override
    public final void loadGameScores(GamesCallbacks gamesCallbacks, String str, int i, int i2, int i3, boolean z) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeString(str);
        data.writeInt(i);
        data.writeInt(i2);
        data.writeInt(i3);
        data.writeInt(z ? 1 : 0);
        // Same layout as loadPlayerScores; only the code, 5020 instead of 5019, tells the two
        // apart.
        zzc(5020, data);
    }

    @Override
    public final void loadGameDetails(GamesCallbacks gamesCallbacks, String str) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeString(str);
        // Only the callbacks and one string are sent.
        zzc(12020, data);
    }

    @Override
    public final void loadSnapshotsByIds(GamesCallbacks gamesCallbacks, boolean z, String[] strArr) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeInt(z ? 1 : 0);
        // writeStringArray writes the length and then each string, or -1 for a null strArr.
        data.writeStringArray(strArr);
        zzc(12031, data);
    }

    @Override
    public final void setRealTimeEnabled(GamesCallbacks gamesCallbacks, boolean enabled) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeInt(enabled ? 1 : 0);
        zzc(17001, data);
    }

    @Override
    public final void connectSession(IBinder iBinder, Bundle bundle) throws RemoteException {
        Parcel data = zza();
        // The raw binder goes first and the Bundle follows through zzc.zzc, the helper this class
        // uses for every single parcelable argument.
        data.writeStrongBinder(iBinder);
        zzc.zzc(data, bundle);
        zzc(5005, data);
    }

    @Override
    public final void loadLeaderboard(GamesCallbacks gamesCallbacks, String str, boolean z, int i) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeString(str);
        data.writeInt(z ? 1 : 0);
        // The int comes after the boolean here, whereas loadLeaderboardPage writes its int before
        // its two booleans.
        data.writeInt(i);
        zzc(15001, data);
    }

    @Override
    public final void setNotificationsEnabled(GamesCallbacks gamesCallbacks, boolean enabled) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeInt(enabled ? 1 : 0);
        zzc(6503, data);
    }

    @Override
    public final void joinRoom(GamesCallbacks gamesCallbacks, String str, IBinder iBinder, Bundle bundle) throws RemoteException {
        Parcel data = zza();
        // Writes the callbacks through zzc.zzd rather than a cast to IBinder; the four room join
        // and leave methods all do this, and each ends with the raw binder and then the Bundle.
        zzc.zzd(data, gamesCallbacks);
        data.writeString(str);
        data.writeStrongBinder(iBinder);
        zzc.zzc(data, bundle);
        zzc(5024, data);
    }

    @Override
    public final Intent getInvitationIntent(String str, String str2, String str3) throws RemoteException {
        Parcel data = zza();
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        // zzb returns a reply parcel; the Intent is decoded from it with Intent.CREATOR before
        // recycle, because a recycled parcel goes back to the pool and must not be read again.
        Parcel reply = zzb(25016, data);
        Intent intent = (Intent) zzc.zzb(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final void submitScore(GamesCallbacks gamesCallbacks, String str, long score, String str2) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeString(str);
        // score takes eight bytes as a long between the two strings; writing it as an int would
        // shift every later read.
        data.writeLong(score);
        data.writeString(str2);
        zzc(7002, data);
    }

    @Override
    public final void setVibrationEnabled(GamesCallbacks gamesCallbacks, boolean enabled) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeInt(enabled ? 1 : 0);
        zzc(12016, data);
    }

    @Override
    public final void leaveRoom(GamesCallbacks gamesCallbacks, String str, IBinder iBinder, Bundle bundle) throws RemoteException {
        Parcel data = zza();
        // Same order as joinRoom (callbacks, string, binder, Bundle) under code 5023 instead of
        // 5024.
        zzc.zzd(data, gamesCallbacks);
        data.writeString(str);
        data.writeStrongBinder(iBinder);
        zzc.zzc(data, bundle);
        zzc(5023, data);
    }

    @Override
    public final void sendGameEvent(PlayerGameEvent playerGameEvent) throws RemoteException {
        Parcel data = zza();
        // The event is the only argument, so no callbacks go with it; loadEvent sends the same
        // event after a callbacks binder.
        zzc.zzc(data, playerGameEvent);
        zzc(27014, data);
    }

    @Override
    public final Intent getSelectOpponentsIntent(String str, int i, int i2) throws RemoteException {
        Parcel data = zza();
        data.writeString(str);
        data.writeInt(i);
        data.writeInt(i2);
        Parcel reply = zzb(18001, data);
        Intent intent = (Intent) zzc.zzb(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final void claimGameReward(String str, int i) throws RemoteException {
        // No callbacks and no reply are involved: just the string, then the int.
        Parcel data = zza();
        data.writeString(str);
        data.writeInt(i);
        zzc(12017, data);
    }

    @Override
    public final void loadPlayerProfile(GamesCallbacks gamesCallbacks, String str, boolean z) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeString(str);
        data.writeInt(z ? 1 : 0);
        zzc(13006, data);
    }

    @Override
    public final void loadInvitations(GamesCallbacks gamesCallbacks, String str, boolean z, List list) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeString(str);
        data.writeInt(z ? 1 : 0);
        // writeStringList writes the count and then each string, or -1 for a null list.
        data.writeStringList(list);
        zzc(27012, data);
    }

    @Override
    public final void dismissNotifications(List list) throws RemoteException {
        Parcel data = zza();
        // writeTypedList needs each element to be Parcelable; a null list is written as -1.
        data.writeTypedList(list);
        zzc(27015, data);
    }

    @Override
    public final void commitSnapshot(Contents contentsFile) throws RemoteException {
        Parcel data = zza();
        // Contents is the sole argument, so commitSnapshot carries no callbacks and no id.
        zzc.zzc(data, contentsFile);
        zzc(12019, data);
    }

    @Override
    public final void loadProfiles(GamesCallbacks gamesCallbacks, List list) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        // Callbacks binder first, then the typed list, whose elements must be Parcelable.
        data.writeTypedList(list);
        zzc(27018, data);
    }

    @Override
    public final void joinRealTimeRoom(GamesCallbacks gamesCallbacks, String str, int i, IBinder iBinder, Bundle bundle) throws RemoteException {
        Parcel data = zza();
        // i sits between the string and the binder; joinMultiplayerRoom writes the same fields in
        // the same order under 7003.
        zzc.zzd(data, gamesCallbacks);
        data.writeString(str);
        data.writeInt(i);
        data.writeStrongBinder(iBinder);
        zzc.zzc(data, bundle);
        zzc(5025, data);
    }

    @Override
    public final void registerRoomListener(GamesCallbacks gamesCallbacks, Bundle bundle, int i, int i2) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        // The Bundle is written between the callbacks and the two ints, so the ints follow its
        // parcelable data.
        zzc.zzc(data, bundle);
        data.writeInt(i);
        data.writeInt(i2);
        zzc(5021, data);
    }

    @Override
    public final void commitSnapshotChanges(GamesCallbacks gamesCallbacks, String str, SnapshotMetadataChangeEntity snapshotMetadataChangeEntity, Contents contentsFile) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeString(str);
        // Metadata change before Contents; resolveSnapshotConflict repeats this pair after an
        // extra string under 12033.
        zzc.zzc(data, snapshotMetadataChangeEntity);
        zzc.zzc(data, contentsFile);
        zzc(12007, data);
    }

    @Override
    public final void loadCurrentPlayer(GamesCallbacks gamesCallbacks) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        // The callbacks binder is the whole request.
        zzc(5002, data);
    }

    @Override
    public final void loadEvent(GamesCallbacks gamesCallbacks, PlayerGameEvent playerGameEvent) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        zzc.zzc(data, playerGameEvent);
        zzc(27017, data);
    }

    @Override
    public final Intent getPlayerProfileIntent(PlayerEntity playerEntity) throws RemoteException {
        Parcel data = zza();
        // The PlayerEntity is the only request argument, and the reply holds the Intent.
        zzc.zzc(data, playerEntity);
        Parcel reply = zzb(15503, data);
        Intent intent = (Intent) zzc.zzb(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final Intent getPlayerSearchIntent(String str, boolean z, boolean z2, int i) throws RemoteException {
        Parcel data = zza();
        data.writeString(str);
        int ignored = zzc.zza;
        // Example: ("q", true, false, 5) writes "q", 1, 0, 5.
        data.writeInt(z ? 1 : 0);
        data.writeInt(z2 ? 1 : 0);
        data.writeInt(i);
        Parcel reply = zzb(12001, data);
        Intent intent = (Intent) zzc.zzb(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final void setTimeSync(ParcelableSource parcelableSource, long j) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        // The ParcelableSource must also be an IBinder or this cast throws ClassCastException; j
        // follows as a long.
        data.writeStrongBinder((IBinder) parcelableSource);
        data.writeLong(j);
        zzc(15501, data);
    }

    @Override
    public final void loadRoomsForPlayer(GamesCallbacks gamesCallbacks, String str, String str2, int i, int i2) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeString(str);
        data.writeString(str2);
        // Two strings, then two ints, in declared order.
        data.writeInt(i);
        data.writeInt(i2);
        zzc(8001, data);
    }

    @Override
    public final void joinMultiplayerRoom(GamesCallbacks gamesCallbacks, String str, int i, IBinder iBinder, Bundle bundle) throws RemoteException {
        Parcel data = zza();
        zzc.zzd(data, gamesCallbacks);
        data.writeString(str);
        data.writeInt(i);
        data.writeStrongBinder(iBinder);
        zzc.zzc(data, bundle);
        zzc(7003, data);
    }

    @Override
    public final void loadLeaderboardPage(GamesCallbacks gamesCallbacks, String str, int i, boolean z, boolean z2) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeString(str);
        // Example: (cb, id, 25, true, false) writes the id, 25, then 1, then 0.
        data.writeInt(i);
        data.writeInt(z ? 1 : 0);
        data.writeInt(z2 ? 1 : 0);
        zzc(9020, data);
    }

    @Override
    public final void setPopupsEnabled(GamesCallbacks gamesCallbacks, String str, boolean enabled) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        // Unlike the other set*Enabled calls, a string sits between the callbacks and the flag.
        data.writeString(str);
        data.writeInt(enabled ? 1 : 0);
        zzc(6504, data);
    }

    @Override
    public final void resolveSnapshotConflict(GamesCallbacks gamesCallbacks, String str, String str2, SnapshotMetadataChangeEntity snapshotMetadataChangeEntity, Contents contentsFile) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeString(str);
        data.writeString(str2);
        zzc.zzc(data, snapshotMetadataChangeEntity);
        zzc.zzc(data, contentsFile);
        zzc(12033, data);
    }

    @Override
    public final void setRequestsEnabled(GamesCallbacks gamesCallbacks, boolean enabled) throws RemoteException {
        Parcel data = zza();
        int ignored = zzc.zza;
        data.writeStrongBinder((IBinder) gamesCallbacks);
        data.writeInt(enabled ? 1 : 0);
        zzc(12002, data);
    }

    @Override
    public final int getRoomCapacity() throws RemoteException {
        // No arguments: the fresh parcel from zza() is sent as is, and the reply's first int is
        // the result.
        Parcel reply = zzb(12035, zza());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int getRoomCount() throws RemoteException {
        // Same shape as getRoomCapacity, read from transaction 12036.
        Parcel reply = zzb(12036, zza());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final PendingIntent getPendingRequestIntent() throws RemoteException {
        Parcel reply = zzb(25015, zza());
        // Decoded with PendingIntent.CREATOR; this is the only getter returning a PendingIntent.
        PendingIntent pendingIntent = (PendingIntent) zzc.zzb(reply, PendingIntent.CREATOR);
        reply.recycle();
        return pendingIntent;
    }

    @Override
    public final void signOut() throws RemoteException {
        // Sends an argument-free parcel and expects nothing back, like disconnect.
        zzc(27016, zza());
    }

    @Override
    public final void setSyncDelay(long j) throws RemoteException {
        Parcel data = zza();
        // The delay j is the only argument, written as a long.
        data.writeLong(j);
        zzc(5001, data);
    }

    @Override
    public final void disconnect() throws RemoteException {
        zzc(5006, zza());
    }

    @Override
    public final String getCurrentAccountName() throws RemoteException {
        Parcel reply = zzb(5012, zza());
        // readString yields null when the service wrote a null string.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final DataHolder getPlayerDataHolder() throws RemoteException {
        Parcel reply = zzb(5013, zza());
        // The DataHolder is decoded with its own CREATOR and returned after the reply parcel is
        // recycled.
        DataHolder dataHolder = (DataHolder) zzc.zzb(reply, DataHolder.CREATOR);
        reply.recycle();
        return dataHolder;
    }

    @Override
    public final Intent getAchievementsIntent() throws RemoteException {
        // This and the next two Intent getters send the bare zza() parcel and differ only in code:
        // 9003, 9005 and 9010.
        Parcel reply = zzb(9003, zza());
        Intent intent = (Intent) zzc.zzb(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final Intent getLeaderboardIntent() throws RemoteException {
        Parcel reply = zzb(9005, zza());
        Intent intent = (Intent) zzc.zzb(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }

    @Override
    public final Intent getGameSettingsIntent() throws RemoteException {
        Parcel reply = zzb(9010, zza());
        Intent intent = (Intent) zzc.zzb(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }
}
