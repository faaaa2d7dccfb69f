// Stand-in for the Bukkit server API (stubs/): an armor stand: visibility, helmet, head pose.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public class ArmorStand extends LivingEntity {
	ArmorStand() {
		super(EntityType.ARMOR_STAND);
	}

	public void setVisible(boolean visible) {
		say("visible " + visible);
	}

	public void setHelmet(ItemStack item) {
		say("helmet " + (item == null ? "none" : item.describe()));
	}

	public void setHeadPose(EulerAngle pose) {
		say("head pose " + Location.num(pose.getX()) + " " + Location.num(pose.getY()) + " " + Location.num(pose.getZ()));
	}
}
