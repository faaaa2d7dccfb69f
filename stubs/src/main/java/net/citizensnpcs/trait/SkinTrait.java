// Stand-in for Citizens (stubs/): the trait holding a player NPC's skin; it keeps what is set.
package net.citizensnpcs.trait;

import net.citizensnpcs.api.trait.Trait;

public class SkinTrait extends Trait {
	private String skinName;
	private String signature;
	private String texture;

	public void setSkinPersistent(String skinName, String signature, String texture) {
		this.skinName = skinName;
		this.signature = signature;
		this.texture = texture;
	}

	public String getSkinName() {
		return skinName;
	}
}
