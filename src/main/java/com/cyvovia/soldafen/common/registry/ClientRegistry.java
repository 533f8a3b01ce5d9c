/*
 * Hooks client-only extras onto shared static map and item objects in a single static call: a
 * radar marker on the mammut map whose visibility a predicate decides each time it is checked, an
 * ambient effect for each listed map, and the flame weapon mode on two flamethrower items. Nothing
 * is returned; every step changes objects held by MapDefinition and ModItems, so those must
 * already exist when it runs.
 */
package com.cyvovia.soldafen.common.registry;

import bf.ambient.MapMarker;
import bf.ambient.ClientEffect;
import app.game.teams.Domination;
import app.item.WeaponMode;
import app.maps.MapDefinition;
import bf.stat.StatKeys;

import net.minecraft.world.phys.Vec3;

public final class ClientRegistry {
    public static void registerClientAttributes() {
        // The radar marker only shows once either team has reached 250.
        MapDefinition.mammutMap.addMarker(new MapMarker(new Vec3(3017.5D, 46.0D, 3311.5D), "german_radar_0", (minecraft, level) -> {
            // A level that is not a Domination game hides the marker, so the team lookups below
            // only ever run against a Domination.
            if (!(level instanceof Domination game)) return false;
            int axisTickets = game.getTeamRegistry().getTeamByName("Axis").getStat(StatKeys.TICKETS);
            int alliesTickets = game.getTeamRegistry().getTeamByName("Allies").getStat(StatKeys.TICKETS);
            // E.g. Axis 250 and Allies 10 shows it; 249 and 249 keeps it hidden.
            return axisTickets >= 250 || alliesTickets >= 250;
        }));

        MapDefinition.frostbiteMap.addEffect(ClientEffect.FROSTBITE);
        MapDefinition.avalancheMap.addEffect(ClientEffect.FROSTBITE);
        MapDefinition.foyMap.addEffect(ClientEffect.FOY);
        MapDefinition.hacksawMap.addEffect(ClientEffect.HACKSAW);
        MapDefinition.donnerMap.addEffect(ClientEffect.DONNER);
        MapDefinition.caenMap.addEffect(ClientEffect.DONNER);
        MapDefinition.trainyardMap.addEffect(ClientEffect.FROSTBITE);
        MapDefinition.kwaiMap.addEffect(ClientEffect.KWAI);
        MapDefinition.spukenMap.addEffect(ClientEffect.SPUKEN);
        MapDefinition.nezhitMap.addEffect(ClientEffect.NEZHIT);
        MapDefinition.reichstagMap.addEffect(ClientEffect.DONNER);
        MapDefinition.mammutMap.addEffect(ClientEffect.MAMMUT);
        MapDefinition.jagdMap.addEffect(ClientEffect.MAMMUT);
        MapDefinition.carentanMap.addEffect(ClientEffect.MAMMUT);
        MapDefinition.asylumMap.addEffect(ClientEffect.MAMMUT);

        ModItems.gun_m2flamethrower.get().setWeaponMode(WeaponMode.FLAME);
        ModItems.gun_flammenwerfer34.get().setWeaponMode(WeaponMode.FLAME);
    }
}
