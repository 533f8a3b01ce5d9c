/*
 * Groups the sound events for one kind of explosion: four ambience variants, five explode variants
 * and a bass sound. Instances are built by chaining the setters, each of which returns the same
 * object, and two shared presets are kept as static fields. Any field whose setter was never
 * called stays null.
 */
package bf.weapon;

import com.cyvovia.soldafen.common.registry.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.RegistryObject;

public class ExplosionSounds {

	/**
	 * Preset in which every ambience, explode and bass sound is a grenade sound.
	 */
	public static final ExplosionSounds grenadeSounds = new ExplosionSounds()
			.setAmbienceSounds(
					ModSounds.SOUND_AMBIENT_EXPLOSION_GRENADE_AMBIENCE,
					ModSounds.SOUND_AMBIENT_EXPLOSION_GRENADE_AMBIENCE_DISTANT,
					ModSounds.SOUND_AMBIENT_EXPLOSION_GRENADE_AMBIENCE_INDOORS,
					ModSounds.SOUND_AMBIENT_EXPLOSION_GRENADE_AMBIENCE_INDOORS_DISTANT
			)
			.setExplodeSounds(
					ModSounds.SOUND_AMBIENT_EXPLOSION_GRENADE_EXPLODE,
					ModSounds.SOUND_AMBIENT_EXPLOSION_GRENADE_EXPLODE_CLOSE,
					ModSounds.SOUND_AMBIENT_EXPLOSION_GRENADE_EXPLODE_CLOSE_STEREO,
					ModSounds.SOUND_AMBIENT_EXPLOSION_GRENADE_EXPLODE_DISTANT,
					ModSounds.SOUND_AMBIENT_EXPLOSION_GRENADE_EXPLODE_DISTANT_STEREO
			)
			.setBassSound(ModSounds.SOUND_AMBIENT_EXPLOSION_GRENADE_EXPLODE_BASS);

	/**
	 * Only the ambience set is artillery-specific; the explode and bass sounds are the same
	 * grenade entries as in grenadeSounds.
	 */
	public static final ExplosionSounds artillerySounds = new ExplosionSounds()
			.setAmbienceSounds(
					ModSounds.SOUND_AMBIENT_EXPLOSION_ARTILLERY_AMBIENCE,
					ModSounds.SOUND_AMBIENT_EXPLOSION_ARTILLERY_AMBIENCE_DISTANT,
					ModSounds.SOUND_AMBIENT_EXPLOSION_ARTILLERY_AMBIENCE_INDOORS,
					ModSounds.SOUND_AMBIENT_EXPLOSION_ARTILLERY_AMBIENCE_INDOORS_DISTANT
			)
			.setExplodeSounds(
					ModSounds.SOUND_AMBIENT_EXPLOSION_GRENADE_EXPLODE,
					ModSounds.SOUND_AMBIENT_EXPLOSION_GRENADE_EXPLODE_CLOSE,
					ModSounds.SOUND_AMBIENT_EXPLOSION_GRENADE_EXPLODE_CLOSE_STEREO,
					ModSounds.SOUND_AMBIENT_EXPLOSION_GRENADE_EXPLODE_DISTANT,
					ModSounds.SOUND_AMBIENT_EXPLOSION_GRENADE_EXPLODE_DISTANT_STEREO
			)
			.setBassSound(ModSounds.SOUND_AMBIENT_EXPLOSION_GRENADE_EXPLODE_BASS);

	/**
	 * Public and mutable, so a change to a preset's field is seen by every user of that preset.
	 */
	public RegistryObject<SoundEvent> ambience;
	public RegistryObject<SoundEvent> ambienceDistant;
	public RegistryObject<SoundEvent> ambienceIndoors;
	public RegistryObject<SoundEvent> ambienceIndoorsDistant;

	public RegistryObject<SoundEvent> explodeSound;
	public RegistryObject<SoundEvent> explodeCloseSound;
	public RegistryObject<SoundEvent> explodeCloseStereoSound;
	public RegistryObject<SoundEvent> explodeDistantSound;
	public RegistryObject<SoundEvent> explodeDistantStereoSound;

	public RegistryObject<SoundEvent> bassSound;

	/**
	 * Returns this so the other setters can be chained onto the result.
	 */
	public ExplosionSounds setAmbienceSounds(RegistryObject<SoundEvent> ambience,
											 RegistryObject<SoundEvent> ambienceDistant,
											 RegistryObject<SoundEvent> ambienceIndoors,
											 RegistryObject<SoundEvent> ambienceIndoorsDistant) {
		this.ambience = ambience;
		this.ambienceDistant = ambienceDistant;
		this.ambienceIndoors = ambienceIndoors;
		this.ambienceIndoorsDistant = ambienceIndoorsDistant;

		return this;
	}

	public ExplosionSounds setExplodeSounds(RegistryObject<SoundEvent> explodeSound,
											RegistryObject<SoundEvent> explodeCloseSound,
											RegistryObject<SoundEvent> explodeCloseStereoSound,
											RegistryObject<SoundEvent> explodeDistantSound,
											RegistryObject<SoundEvent> explodeDistantStereoSound) {
		this.explodeSound = explodeSound;
		this.explodeCloseSound = explodeCloseSound;
		this.explodeCloseStereoSound = explodeCloseStereoSound;
		this.explodeDistantSound = explodeDistantSound;
		this.explodeDistantStereoSound = explodeDistantStereoSound;

		return this;
	}

	/**
	 * Returns this to end or continue a setter chain.
	 */
	public ExplosionSounds setBassSound(RegistryObject<SoundEvent> bassSound) {
		this.bassSound = bassSound;
		return this;
	}
}
