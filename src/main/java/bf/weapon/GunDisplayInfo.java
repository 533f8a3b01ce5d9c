/*
 * Read-only stats and icon used to display a gun.
 */
package bf.weapon;

import net.minecraft.resources.ResourceLocation;

public interface GunDisplayInfo {

	int getMagazineSize();

	int getFireRate();

	String getName();

	int getDamage();

	ResourceLocation getIcon();
}
