// Stand-in for Citizens (stubs/): the trait that turns an NPC to face nearby players; it keeps what is set.
package net.citizensnpcs.trait;

import net.citizensnpcs.api.trait.Trait;

public class LookClose extends Trait {
	private boolean enabled;

	public void lookClose(boolean lookClose) {
		enabled = lookClose;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
