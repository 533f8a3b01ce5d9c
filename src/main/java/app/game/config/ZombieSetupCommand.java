/*
 * Turns in-game text commands into edits of a zombie match's layout: random spawns, gun store
 * spots, named doors with zone triggers, and named zones holding their own spawns.
 * handleExtraCommand picks a branch from args[0], then from args[1] and later words, and changes
 * lists held by the match object or by its game mode. Branches that finish their work return
 * early, and input that matches no branch ends at the shared "Invalid Usage." message at the
 * bottom. addCompletions only supplies fixed hint strings.
 */
package app.game.config;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.List;

import bf.chat.Messages;
import bf.game.GameCommandHandler;
import bf.point.SpawnPoint;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;

/**
 * Command handler tied to one Match. The inherited field game is the match that every branch below
 * reads and changes.
 */
public final class ZombieSetupCommand extends GameCommandHandler<Match> {
    public ZombieSetupCommand(Match match) {
        super(match);
    }

    @Override
    public void handleExtraCommand(Player player, String[] args) {
        // Random spawns are kept on the game-mode object, while gun stores, doors and zones are
        // kept on the match itself.
        Game gameState = this.game.getGameMode();
        if (args.length >= 1) {
            final String sub = args[0];
            // Built once from the player before any branch is chosen, so spawnadd, addstore and
            // zone spawnadd all store the spot where the command was run. Other subcommands make
            // this object and never use it.
            SpawnPoint point = new SpawnPoint(player);

            switch (sub) {
                case "spawnadd" -> {
                    // Duplicates are not checked, so running the command twice from the same spot
                    // adds two equal entries. The count in the reply is the list size after the
                    // add.
                    gameState.randomSpawns.add(point);
                    Messages.send(player, "Random spawn added. (" + gameState.randomSpawns.size() + ")");
                    return;
                }
                case "spawnclear" -> {
                    gameState.randomSpawns.clear();
                    Messages.send(player, "All random spawns cleared.");
                    return;
                }

                case "addstore" -> {
                    this.game.gunStores.add(point);
                    Messages.send(player, "Gun store added. (" + this.game.gunStores.size() + ")");
                    return;
                }

                // Both spellings run the same branch.
                case "clearstores", "clearstore" -> {
                    this.game.gunStores.clear();
                    Messages.send(player, "All gun store locations cleared.");
                    return;
                }

                case "door" -> {
                    // Only "add" and "clear" need four words here. With args like "door edit d1
                    // zones", none of these cases match, and control moves on to the two-word
                    // switch below, which handles edit.
                    if (args.length >= 4) {
                        final String arg = args[1];
                        final String name = args[2];
                        final String cost = args[3];
                        switch (arg) {
                            case "add" -> {
                                try {
                                    // the player must stand in an iron door block
                                    if (player.f_19853_.m_8055_(player.m_20183_()).m_60734_() != Blocks.f_50166_) {
                                        Messages.send(player, "Invalid door position! No iron door found.");
                                        return;
                                    }
                                    Messages.send(player, String.format("New zombie door %s created.", name));
                                    // Stores the position that the check above just read, plus an
                                    // empty zone list. Zone triggers are added later through "door
                                    // edit <name> addzone". A cost that is not an integer makes
                                    // parseInt throw, and the catch below handles it.
                                    this.game.doors.add(new DoorData(player.m_20183_(), name, new ObjectArrayList(), Integer.parseInt(cost)));
                                } catch (NumberFormatException x) {
                                    Messages.send(player, String.format("Failed to create zombie door. Invalid cost '%s'", cost));
                                }
                                return;
                            }

                            case "clear" -> {
                                Messages.send(player, "All zombie doors cleared.");
                                this.game.doors.clear();
                                return;
                            }
                        }
                    }

                    // Reached for two- or three-word door commands, or when a four-word command
                    // was not add or clear. So "door clear" works alone, but "door add" with too
                    // few words falls through to the usage message.
                    if (args.length >= 2) {
                        switch (args[1]) {
                            case "edit" -> {
                                if (args.length >= 3) {
                                    final String doorName = args[2];
                                    // One name can match several doors. Each edit action below
                                    // applies to all of them.
                                    ObjectList<DoorData> doors = this.game.findDoors(doorName);
                                    if (doors.isEmpty()) {
                                        Messages.send(player, String.format("Couldn't find door(s) with name '%s'.", doorName));
                                        return;
                                    }

                                    // Without a fourth word, or with an unknown one, nothing is
                                    // changed and the command ends quietly at the return below.
                                    if (args.length >= 4) {
                                        switch (args[3]) {
                                            case "zones" -> {
                                                for (DoorData door : doors) {
                                                    Messages.send(player, String.format("Door '%s':", door.getDoorId()));
                                                    // Index shown next to each zone, counting from 0 in
                                                    // list order, so a door with zones A and B lists "-
                                                    // 0. Zone 'A'" and "- 1. Zone 'B'".
                                                    int i = 0;
                                                    List<String> zoneTrigger = door.getZones();
                                                    if (!zoneTrigger.isEmpty()) {
                                                        for (String zone : zoneTrigger) {
                                                            Messages.send(player, String.format("- %s. Zone '%s'", i++, zone));
                                                        }
                                                    } else {
                                                        Messages.send(player, "(Door has no zone triggers)");
                                                    }

                                                    Messages.send(player, "");
                                                }
                                            }

                                            case "addzone" -> {
                                                if (args.length >= 5) {
                                                    final String zone = args[4];
                                                    Messages.send(player, String.format("Added zone '%s' trigger for door '%s'", zone, doorName));
                                                    // The zone name is not checked against existing
                                                    // zones. It is the same string added to each matched
                                                    // door's list.
                                                    doors.forEach(door -> door.getZones().add(zone));
                                                }
                                            }

                                            case "clearzones" -> {
                                                Messages.send(player, String.format("Cleared all zone triggers for door '%s'", doorName));
                                                doors.forEach(door -> door.getZones().clear());
                                            }
                                        }
                                    }
                                    return;
                                }
                            }

                            case "remove" -> {
                                if (args.length >= 3) {
                                    final String name = args[2];
                                    Messages.send(player, String.format("Zombie door '%s' removed.", name));
                                    // The door id is matched exactly, and every door with that id
                                    // is removed.
                                    this.game.doors.removeIf(door -> door.getDoorId().equals(name));
                                } else {
                                    Messages.send(player, "Please include the name of the door to remove.");
                                }
                                return;
                            }

                            case "clear" -> {
                                Messages.send(player, "All zombie doors cleared.");
                                this.game.doors.clear();
                                return;
                            }
                        }
                    }

                    // Reached for an empty door command or for "door edit" with no door name.
                    Messages.send(player, "Invalid arguments! Try door <add/remove/clear> <doorName/zoneName/doorCost>");
                    return;
                }


                case "zone" -> {
                    // Zone commands need an action and a name. Anything shorter, or an unknown
                    // action, ends at "Invalid Usage." at the bottom.
                    if (args.length >= 3) {
                        final String arg = args[1];
                        final String name = args[2];
                        // Looked up once before the switch. add needs the result to be null, while
                        // remove and edit need it to be non-null.
                        SpawnGroup zone = this.game.getZone(name);

                        switch (arg) {
                            case "add" -> {
                                // A null lookup keeps zone names unique within the zones list, as
                                // long as getZone finds by this same name.
                                if (zone == null) {
                                    SpawnGroup newZone = new SpawnGroup(name);
                                    Messages.send(player, String.format("New zone '%s' added.", name));
                                    this.game.zones.add(newZone);
                                } else {
                                    Messages.send(player, String.format("Couldn't add zone! Zone '%s' already exists!", name));
                                }
                                return;
                            }

                            case "remove" -> {
                                if (zone != null) {
                                    Messages.send(player, String.format("Zone '%s' removed.", name));
                                    // Removes every zone whose group id equals the name, matching
                                    // the id that the lookup above found.
                                    this.game.zones.removeIf(z -> z.getGroupId().equals(name));
                                } else {
                                    Messages.send(player, String.format("Couldn't remove zone! Zone '%s' doesn't exists!", name));
                                }
                                return;
                            }

                            case "edit" -> {
                                if (zone == null) {
                                    Messages.send(player, String.format("Couldn't find zone with '%s'", name));
                                    return;
                                }

                                // Without a fourth word, the branch drops through to the message
                                // after this block instead of the default case.
                                if (args.length >= 4) {
                                    switch (args[3]) {
                                        case "spawnadd" -> {
                                            // Each spawn keeps the zone name along with the stored
                                            // player spot, and is added to the zone found by the
                                            // lookup.
                                            zone.getSpawns().add(new ZoneSpawn(name, point));
                                            Messages.send(player, String.format("Added new zombie spawn for zone '%s'", name));
                                            return;
                                        }

                                        case "spawnclear" -> {
                                            Messages.send(player, String.format("Cleared zombie spawns for zone '%s'", name));
                                            zone.getSpawns().clear();
                                            return;
                                        }

                                        default -> {
                                            Messages.send(player, "Invalid Usage.");
                                            return;
                                        }
                                    }
                                }
                                Messages.send(player, "Invalid use of zombie zone commands!");
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Catches no arguments, an unknown first word, and zone commands that match no action.
        Messages.send(player, "Invalid Usage.");
    }

    @Override
    public void addCompletions(ObjectList<String> list) {
        // Appends fixed hint text to the caller's list. Each string is only display text and does
        // not decide how a command is parsed.
        list.add("lobby (Place Lobby)");
        list.add("map <ID> (Set the Game's map type)");
        list.add("cpoint <add|clear> <LETTER> (Add a catpure point. Requires a 'title')");
        list.add("<Axis|Allies> <spawnadd|spawnclear> (Add Team Spawn/Clear All)");
    }
}
