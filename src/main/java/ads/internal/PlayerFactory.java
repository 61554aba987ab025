/*
 * Declares one synchronous call that builds a player from player data, request data, a campaign
 * and an ad config.
 */
package ads.internal;

import com.unity3d.ads.adplayer.a_2;

import request.PlayerData;

import request.RequestData;

import model.UnityAdsCampaign;

import proto.AdConfig;

/**
 * SAM for creating a player.
 */
public interface PlayerFactory {
    a_2 createPlayer(PlayerData playerData, RequestData requestData, UnityAdsCampaign unityAdsCampaign, AdConfig adConfig);
}
