// Stand-in for Minecraft's client telemetry manager (nothing is sent).
package net.minecraft.client;

public class ClientTelemetryManager {
}
