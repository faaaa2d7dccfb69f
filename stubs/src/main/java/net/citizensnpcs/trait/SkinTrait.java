// Stand-in for Citizens (stubs/): the trait holding a player NPC's skin; it keeps the texture it is given.
package net.citizensnpcs.trait;

import net.citizensnpcs.api.trait.Trait;

public class SkinTrait extends Trait {
	private String texture;

	/** Only the texture is kept (the NPC's spawn line shows its start); name and signature are not read here. */
	public void setSkinPersistent(String skinName, String signature, String texture) {
		this.texture = texture;
	}

	public String getTexture() {
		return texture;
	}
}
