// Stand-in for the game's launcher: the example host that starts the integrated game with the mod and plays the lines typed on standard input.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.client.gui.components.toasts.Toast;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.GameType;

/**
 * Reads the player's input line by line. A line is typed into chat, except:
 * {@code #tick [n]} lets n ticks pass, {@code #join <name>} lets a second player join,
 * {@code #gamemode <survival|creative|adventure|spectator>} changes the player's game mode,
 * {@code #complete <line>} shows what tab offers for a partly typed command,
 * {@code #slot <1-9>} selects a hotbar slot, {@code #look <yaw> <pitch>} turns the view,
 * {@code #key <name> down|up} holds or lets go of a key binding, {@code #use} right-clicks,
 * {@code #attack} left-clicks, {@code #type <text>} types the text into the open screen's focused field, {@code #as <name> <line>} plays a line as a joined player,
 * {@code #drawn} prints the texts the last frame drew (the open screen's), each with its colour when not white, {@code #quit} stops. After each line it prints what the player sees.
 */
public final class ExampleHost {
    private final IntegratedGame game;
    private final PrintStream out;
    private int chatShown;
    private int toastsShown;
    private int soundsShown;
    private java.util.Map<String, float[]> textsShown = java.util.Map.of();
    private java.util.Map<String, Integer> colorsShown = java.util.Map.of();
    /** The texts the last frame drew, in the order drawn. */
    private List<String> lastDrawn = List.of();
    private Component overlayShown;
    private Screen screenShown;
    private String hudShown;
    private String handShown = "empty";
    private float healthShown = -1.0F;
    private String seenShown = "";
    private String picturesShown = "";
    private net.minecraft.core.BlockPos viewShown;
    private String cameraShown;
    private String modelsShown = "";
    private String particlesShown = "";

    public ExampleHost(IntegratedGame game, PrintStream out) {
        this.game = game;
        this.out = out;
    }

    public static void main(String[] args) throws IOException {
        Path gameDir = Path.of(args.length > 0 ? args[0] : "run");
        String name = args.length > 1 ? args[1] : "Player";
        ExampleHost host = new ExampleHost(IntegratedGame.start(gameDir, name), System.out);
        host.out.println("[host] mod loaded, " + name + " joined the integrated game");
        // As Minecraft does once loaded, the title screen opens (the mod replaces it).
        host.game.minecraft.m_91152_(new net.minecraft.client.gui.screens.TitleScreen());
        host.tickAndShow(1);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        try {
            while ((line = in.readLine()) != null) {
                try {
                    if (!host.handle(line.strip())) {
                        break;
                    }
                } catch (RuntimeException e) {
                    // A mistyped line (or one the game could not play) is told and the next line is read.
                    host.out.println("[host] " + line.strip() + ": " + e.getClass().getSimpleName() + ": " + e.getMessage());
                }
            }
        } finally {
            host.game.stop();
        }
        host.out.println("[host] stopped");
    }

    /** Plays one input line; false when the player quits. */
    public boolean handle(String line) {
        if (line.isEmpty()) {
            return true;
        }
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "#quit" -> {
                return false;
            }
            case "#tick" -> tickAndShow(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "#join" -> {
                game.joinOtherPlayer(words[1]);
                tickAndShow(1);
            }
            case "#click" -> {
                click(line.substring(words[0].length()).strip());
                tickAndShow(1);
            }
            case "#drawn" -> lastDrawn.forEach(text -> out.println("[drawn] " + text + (colorsShown.getOrDefault(text, 0xFFFFFF) == 0xFFFFFF ? "" : String.format(" (#%06x)", colorsShown.get(text)))));
            case "#complete" -> game.complete(line.substring(words[0].length()).stripLeading()).forEach(text -> out.println("[suggestion] " + text));
            case "#cloud" -> {
                cloudPush(words, line);
                tickAndShow(5);
            }
            case "#slot" -> {
                game.slot(Integer.parseInt(words[1]));
                tickAndShow(1);
            }
            case "#look" -> {
                game.look(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                tickAndShow(1);
            }
            case "#key" -> {
                game.key(words[1], words[2].equals("down"));
                tickAndShow(1);
            }
            case "#type" -> {
                game.type(line.substring(words[0].length()).strip());
                tickAndShow(1);
            }
            case "#use" -> {
                game.use();
                tickAndShow(1);
            }
            case "#attack" -> {
                game.attack();
                tickAndShow(1);
                game.minecraft.f_91067_.setLeftPressed(false);
            }
            case "#as" -> game.as(words[1], () -> handle(line.split("\\s+", 3)[2]));
            case "#gamemode" -> {
                game.changeGameType(GameType.valueOf(words[1].toUpperCase()));
                tickAndShow(1);
            }
            default -> {
                game.chat(line);
                tickAndShow(1);
            }
        }
        return true;
    }

    private void tickAndShow(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // What a click's frame drew is not the tick's frame.
            game.minecraft.f_91062_.drawn.clear();
            game.minecraft.f_91062_.drawnAt.clear();
            game.minecraft.f_91062_.drawnColor.clear();
            game.tick();
            show();
        }
    }

    private void show() {
        Component overlay = game.minecraft.f_91065_.getOverlayMessage();
        if (overlay != null && overlay != overlayShown) {
            out.println("[overlay] " + text(overlay));
            overlayShown = overlay;
        }
        Screen screen = game.minecraft.f_91080_;
        if (screen != screenShown) {
            out.println(screen == null ? "[screen] closed" : "[screen] " + screen.getClass().getSimpleName() + ": " + text(screen.m_96636_()));
            screenShown = screen;
            if (screen != null) {
                for (net.minecraft.client.gui.components.AbstractWidget widget : widgets(screen)) {
                    out.println("[widget] " + text(widget.m_6035_()));
                }
            }
        }
        // The texts the last frame drew over the world (the game's HUD: scores, timer), when they change.
        lastDrawn = List.copyOf(game.minecraft.f_91062_.drawn);
        String hud = String.join(" | ", lastDrawn);
        game.minecraft.f_91062_.drawn.clear();
        textsShown = new java.util.HashMap<>(game.minecraft.f_91062_.drawnAt);
        game.minecraft.f_91062_.drawnAt.clear();
        colorsShown = new java.util.HashMap<>(game.minecraft.f_91062_.drawnColor);
        if (screen == null && !hud.isEmpty() && !hud.equals(hudShown)) {
            out.println("[hud] " + hud);
            hudShown = hud;
        }
        // The pictures made at run time (fetched by URL) that the last frame drew, when they change.
        String pictures = com.mojang.blaze3d.systems.RenderSystem.BOUND.stream().filter(texture -> texture.m_135815_().startsWith("dynamic/"))
                .map(Object::toString).collect(java.util.stream.Collectors.joining(", "));
        com.mojang.blaze3d.systems.RenderSystem.BOUND.clear();
        if (!pictures.equals(picturesShown)) {
            out.println("[pictures] " + pictures);
            picturesShown = pictures;
        }
        // The entities the last frame drew (each with the tag shown over it), when they change.
        var dispatcher = game.minecraft.m_91290_();
        String seen = dispatcher.getRendered().stream().filter(entity -> entity != dispatcher.f_114358_.m_90592_())
                .map(entity -> text(entity.m_5446_()) + (dispatcher.getShownNameTags().containsKey(entity) ? " [" + text(dispatcher.getShownNameTags().get(entity)) + "]" : "")
                        + (entity.m_20202_() != null ? " on " + text(entity.m_20202_().m_5446_()) : ""))
                .collect(java.util.stream.Collectors.joining(", "));
        if (!seen.equals(seenShown)) {
            out.println("[seen] " + seen);
            seenShown = seen;
        }
        // Where the frame was drawn from (the main camera), when it moves to another block.
        net.minecraft.world.phys.Vec3 view = game.minecraft.f_91063_.m_109153_().m_90583_();
        if (!new net.minecraft.core.BlockPos(view).equals(viewShown)) {
            out.println(String.format(java.util.Locale.ROOT, "[view] %.1f %.1f %.1f", view.f_82479_, view.f_82480_, view.f_82481_));
            viewShown = new net.minecraft.core.BlockPos(view);
        }
        // The GeckoLib models the last frame drew (tank blocks, vehicles, held guns), when they change.
        java.util.Set<String> models = new java.util.TreeSet<>();
        software.bernie.geckolib3.resource.GeckoLibCache.getInstance().getGeoModels().forEach((location, model) -> {
            if (software.bernie.geckolib3.renderers.geo.IGeoRenderer.DRAWN.contains(model)) models.add(location.toString());
        });
        software.bernie.geckolib3.renderers.geo.IGeoRenderer.DRAWN.clear();
        if (!String.join(", ", models).equals(modelsShown)) {
            modelsShown = String.join(", ", models);
            out.println("[models] " + modelsShown);
        }
        // The particle types the last frame drew (a hit's blood, an explosion's), when they change.
        java.util.Set<String> particles = new java.util.TreeSet<>();
        game.minecraft.f_91061_.drawn.forEach(type -> particles.add(String.valueOf(net.minecraftforge.registries.ForgeRegistries.PARTICLE_TYPES.getKey(type))));
        game.minecraft.f_91061_.drawn.clear();
        if (!String.join(", ", particles).equals(particlesShown)) {
            particlesShown = String.join(", ", particles);
            out.println("[particles] " + particlesShown);
        }
        // The held stack (the hotbar's selected slot), when it changes.
        net.minecraft.world.item.ItemStack held = game.minecraft.f_91074_.m_21205_();
        String hand = held.m_41619_() ? "empty" : held.m_41613_() + " " + text(held.m_41611_());
        if (!hand.equals(handShown)) {
            out.println("[hand] " + hand);
            handShown = hand;
        }
        // The player's health (the hearts), when it changes from what it was.
        float health = game.minecraft.f_91074_.m_21223_();
        if (health != healthShown && healthShown >= 0.0F) {
            out.println("[health] " + health + "/" + game.minecraft.f_91074_.m_21233_());
        }
        healthShown = health;
        // The sounds the client played since the last tick, each named once.
        List<net.minecraft.client.resources.sounds.SoundInstance> played = game.soundEngine.getPlayed();
        java.util.Set<String> heard = new java.util.LinkedHashSet<>();
        for (; soundsShown < played.size(); soundsShown++) {
            heard.add(played.get(soundsShown).m_7904_().toString());
        }
        if (!heard.isEmpty()) {
            out.println("[sound] " + String.join(", ", heard));
        }
        // The angle and zoom the frame was drawn at (a kick, a shake, an aim), when they change.
        String camera = String.format(java.util.Locale.ROOT, "pitch %.1f yaw %.1f fov %.2f", game.minecraft.f_91063_.cameraPitch, game.minecraft.f_91063_.cameraYaw, game.minecraft.f_91063_.fovModifier);
        if (!camera.equals(cameraShown)) {
            out.println("[camera] " + camera);
            cameraShown = camera;
        }
        // The mod's messages that reached a joined player's client.
        game.joinedReceived.forEach(line -> out.println("[joined] " + line));
        game.joinedReceived.clear();
        List<Toast> toasts = game.minecraft.m_91300_().getShown();
        for (; toastsShown < toasts.size(); toastsShown++) {
            Toast toast = toasts.get(toastsShown);
            out.println("[toast] " + (toast instanceof SystemToast system ? text(system.getTitle()) + " - " + text(system.getMessage()) : toast.getClass().getSimpleName()));
        }
        // Chat last, so a cloud answer (which comes on its own thread) prints in one place whether it came within the tick of the click or after it.
        List<Component> chat = game.minecraft.f_91065_.m_93076_().getMessages();
        for (; chatShown < chat.size(); chatShown++) {
            out.println("[chat] " + text(chat.get(chatShown)));
        }
    }

    /** A component as the player reads it; an untranslated key is shown with its arguments. */
    public static String text(Component component) {
        if (component == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (component.getKey() != null && component.getArgs().length > 0 && component.m_6111_().equals(component.getKey())) {
            builder.append(component.getKey()).append('(');
            Object[] args = component.getArgs();
            for (int i = 0; i < args.length; i++) {
                builder.append(i > 0 ? ", " : "").append(args[i] instanceof Component c ? text(c) : String.valueOf(args[i]));
            }
            builder.append(')');
        } else {
            builder.append(component.m_6111_());
        }
        for (Component sibling : component.m_7360_()) {
            builder.append(text(sibling));
        }
        return builder.toString();
    }

    /** The open screen's widgets that the player can see. */
    private static List<net.minecraft.client.gui.components.AbstractWidget> widgets(Screen screen) {
        List<net.minecraft.client.gui.components.AbstractWidget> widgets = new java.util.ArrayList<>();
        for (var renderable : screen.f_169369_) {
            if (renderable instanceof net.minecraft.client.gui.components.AbstractWidget widget && widget.f_93624_) {
                widgets.add(widget);
            }
        }
        return widgets;
    }

    /** Clicks the middle of the open screen's widget with this label (or its translation key), else the text the screen drew, else the widget showing that label (or tooltip) under the cursor. */
    private void click(String label) {
        Screen screen = game.minecraft.f_91080_;
        if (screen != null) {
            for (net.minecraft.client.gui.components.AbstractWidget widget : widgets(screen)) {
                Component message = widget.m_6035_();
                if (text(message).equalsIgnoreCase(label) || label.equals(message.getKey())) {
                    clickAt(screen, widget.f_93620_ + widget.m_5711_() / 2.0, widget.f_93621_ + widget.m_93694_() / 2.0);
                    return;
                }
            }
            // No such widget: the text the screen drew last (an item row), clicked just inside its start.
            float[] at = textsShown.get(label);
            if (at != null) {
                clickAt(screen, at[0] + 1, at[1] + 1);
                return;
            }
            // Nor such a text: the widget whose label, or hover text it draws (its tooltip), shows with the cursor over it (an icon's).
            for (net.minecraft.client.gui.components.AbstractWidget widget : widgets(screen)) {
                double x = widget.f_93620_ + widget.m_5711_() / 2.0, y = widget.f_93621_ + widget.m_93694_() / 2.0;
                game.minecraft.f_91067_.setPosition(x * game.minecraft.m_91268_().m_85449_(), y * game.minecraft.m_91268_().m_85449_());
                game.minecraft.f_91062_.drawnAt.clear();
                game.minecraft.render(1.0F);
                if (text(widget.m_6035_()).equalsIgnoreCase(label) || game.minecraft.f_91062_.drawnAt.containsKey(label)) {
                    clickAt(screen, x, y);
                    return;
                }
            }
        }
        out.println("[host] no widget labelled " + label);
    }

    /** The cursor moves to x, y (GUI coordinates), a frame is drawn with it there, then the button is pressed and let go. */
    private void clickAt(Screen screen, double x, double y) {
        double scale = game.minecraft.m_91268_().m_85449_();
        game.minecraft.f_91067_.setPosition(x * scale, y * scale);
        game.minecraft.render(1.0F);
        screen.m_6375_(x, y, 0);
        screen.m_6348_(x, y, 0);
    }

    /**
     * What the cloud service pushes on its own: "#cloud stats [&lt;player&gt; &lt;score&gt; ...]", "#cloud events &lt;title&gt; [&lt;picture&gt;.png]",
     * "#cloud popup [fail|update|rules|discord_link] &lt;text&gt;", "#cloud message &lt;text&gt;", "#cloud notice &lt;text&gt;",
     * "#cloud stack &lt;item id&gt;", "#cloud currency &lt;amount&gt;", "#cloud reload".
     */
    private void cloudPush(String[] words, String line) {
        java.util.UUID self = game.minecraft.m_91094_().m_240411_();
        String text = words.length > 2 ? line.substring(line.indexOf(words[1]) + words[1].length()).strip() : "";
        switch (words.length > 1 ? words[1] : "") {
            case "stats" -> {
                // "#cloud stats [<player> <score> ...]": the scores of players of the game, then the stats.
                for (int i = 2; i + 1 < words.length; i += 2) {
                    net.minecraft.server.level.ServerPlayer player = game.serverPlayer(words[i]);
                    if (player == null) throw new IllegalArgumentException("No player " + words[i]);
                    game.cloud.setScore(player.m_20148_(), words[i], Integer.parseInt(words[i + 1]));
                }
                game.cloud.pushStats(System.currentTimeMillis());
            }
            case "events" -> {
                com.cyvovia.bflib.cloud.common.SoldaFenEvent event = new com.cyvovia.bflib.cloud.common.SoldaFenEvent();
                event.title = text;
                // A last word naming a .png is the event's picture, a file of the game folder's texts/ that the text server serves.
                if (words[words.length - 1].endsWith(".png")) {
                    event.title = text.substring(0, text.length() - words[words.length - 1].length()).strip();
                    event.imageURL = System.getProperty("bf.texts.url") + "/texts/" + words[words.length - 1];
                }
                game.cloud.pushEvents(List.of(event));
            }
            case "popup" -> {
                // A first word that names a popup type (fail, update, rules, discord_link) picks it; else a FAIL popup.
                String first = text.split("\\s+", 2)[0].toUpperCase(java.util.Locale.ROOT);
                com.cyvovia.bflib.cloud.common.PopupType type = java.util.Arrays.stream(com.cyvovia.bflib.cloud.common.PopupType.values())
                        .filter(value -> value.name().equals(first)).findFirst().orElse(null);
                game.cloud.pushPopup(self, "Cloud", type == null ? text : text.substring(first.length()).strip(), type == null ? 0 : type.ordinal());
            }
            case "message" -> game.cloud.pushMessage(self, "Cloud", text);
            case "notice" -> game.cloud.pushNotification(text, self);
            case "stack" -> game.cloud.giveStack(self, Integer.parseInt(words[2]));
            case "currency" -> game.cloud.setCurrency(self, Integer.parseInt(words[2]));
            case "reload" -> game.cloud.pushReload(self);
            default -> out.println("[host] #cloud stats|events|popup|message|notice|stack|currency|reload");
        }
    }
}
