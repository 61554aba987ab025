package network.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.ironsource.Ec_2;
import com.ironsource.a0_2;
import com.ironsource.f2_2;
import com.ironsource.v2_2;

import logging.Logger;

import org.json.JSONObject;

public class ConnectivityListener implements f2_2 {
	/**
	 * Listener notified of connectivity changes
	 */
	private final v2_2 listener;

	/**
	 * Receives connectivity broadcasts and forwards them to the listener
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String connectionType = Ec_2.f(context);
	
			// The string "none" goes to the no-argument a() callback. Any other connection type
			// goes to a(type, info) with an empty JSON object.
			if (connectionType.equals("none")) {
				ConnectivityListener.this.listener.a();
			} else {
				ConnectivityListener.this.listener.a(connectionType, new JSONObject());
			}
		}
	};

	public ConnectivityListener(v2_2 listener) {
		this.listener = listener;
	}

	/**
	 * Method used for register the Broadcast Receiver
	 */
	@Override // f2_2
	public void b(Context context) {
		try {
			// Registration failures are reported and logged rather than propagated to the caller.
			context.registerReceiver(this.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
		} catch (Exception e) {
			a0_2.j().h(e);
			Logger.INTERNAL.error(e.toString());
		}

	}

	/**
	 * Connection info; always empty here
	 */
	@Override // f2_2
	public JSONObject c(Context context) {
		return new JSONObject();
	}

	/**
	 * Method used for unregister the Broadcast Receiver
	 */
	@Override // f2_2
	public void a(Context context) {
		try {
			context.unregisterReceiver(this.receiver);
		} catch (IllegalArgumentException e) {
			a0_2.j().h(e);
		} catch (Exception exception) {
			a0_2.j().h(exception);
			Log.e("ContentValues", "unregisterConnectionReceiver - " + exception);
		}
	}

	/**
	 * Method to clear receiver variable
	 */
	@Override // f2_2
	public void a() {
		this.receiver = null;
	}
}
