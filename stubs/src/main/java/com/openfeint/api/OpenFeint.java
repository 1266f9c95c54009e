// Stand-in for OpenFeint's SDK and game server, which can't be had here (no dashboard UI is
// rebuilt). It starts for a game's settings and signs the player in; while the player is signed
// in it keeps each submitted score under its leaderboard, each unlocked achievement, and the
// page last asked to open. While the player is not signed in it keeps nothing.
package com.openfeint.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OpenFeint {
	private String gameId;
	private boolean signedIn;
	private String page;
	private final Map<String, List<Long>> scores = new HashMap<>();
	private final Set<String> achievements = new HashSet<>();

	public void start(String gameName, String productKey, String productSecret, String gameId) {
		this.gameId = gameId;
	}

	public void login() {
		signedIn = gameId != null;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public void open(String page) {
		if (signedIn) {
			this.page = page;
		}
	}

	public String getPage() {
		return page;
	}

	public void submitScore(String leaderboardId, long score) {
		if (signedIn) {
			scores.computeIfAbsent(leaderboardId, id -> new ArrayList<>()).add(score);
		}
	}

	public List<Long> getScores(String leaderboardId) {
		return scores.getOrDefault(leaderboardId, new ArrayList<>());
	}

	public void unlockAchievement(String achievementId) {
		if (signedIn) {
			achievements.add(achievementId);
		}
	}

	public boolean isUnlocked(String achievementId) {
		return achievements.contains(achievementId);
	}
}
