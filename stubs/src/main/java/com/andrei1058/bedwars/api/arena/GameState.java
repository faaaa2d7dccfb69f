// Stand-in for BedWars1058 (stubs/): the states of an arena (names in lower case).
package com.andrei1058.bedwars.api.arena;

public enum GameState {
	/**
	 * Has no starting state, unlike BedWars1058's GameState, which has one.
	 */
	waiting, playing, restarting
}
