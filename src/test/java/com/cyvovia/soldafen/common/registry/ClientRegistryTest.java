package com.cyvovia.soldafen.common.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.game.teams.Domination;
import app.item.WeaponMode;
import app.maps.MapDefinition;

import bf.ambient.ClientEffect;
import bf.ambient.MapMarker;
import bf.stat.StatKeys;

import com.cyvovia.soldafen.TestGame;

import game.teamdeathmatch.TeamDeathmatchMode;

import host.IntegratedGame;

import org.junit.jupiter.api.Test;

/**
 * What the client setup gives the maps and weapons: weather effects, the radar marker and the
 * flamethrowers' flame mode.
 */
class ClientRegistryTest {

    @Test
    void clientSetupAddsMapEffectsAndTheRadarMarker() {
        IntegratedGame host = TestGame.get();
        assertTrue(MapDefinition.trainyardMap.effects.contains(ClientEffect.FROSTBITE));
        assertEquals(WeaponMode.FLAME, ModItems.gun_flammenwerfer34.get().getWeaponMode());

        MapMarker radar = (MapMarker) MapDefinition.mammutMap.markers.get(0);
        Domination game = new Domination();
        assertFalse(radar.isVisible(host.minecraft, game));
        game.getTeamRegistry().getTeamByName("Allies").setStat(StatKeys.TICKETS, 250);
        assertTrue(radar.isVisible(host.minecraft, game), "250 tickets on one side show the radar");
        assertFalse(radar.isVisible(host.minecraft, new TeamDeathmatchMode()), "only Domination counts tickets");
    }
}
