/*
 * A ClientPacketListener built from only a Minecraft instance and a telemetry manager, with nulls
 * elsewhere; StubClientLevel's constructor uses it.
 */
package app.client;

import net.minecraft.client.ClientTelemetryManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;

public final class StubPacketListener extends ClientPacketListener {
  public StubPacketListener(Minecraft minecraft, ClientTelemetryManager manager) {
    super(minecraft, null, null, null, manager);
  }
}
