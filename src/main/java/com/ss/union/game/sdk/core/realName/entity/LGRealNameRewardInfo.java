package com.ss.union.game.sdk.core.realName.entity;

/**
 * A reward for finishing real name; a device's real-name query carries none, so it answers null.
 */
public class LGRealNameRewardInfo {
}
