// Stand-in host: the console of README.md. It plays the server and the current player's client.
package host;

import com.mojang.blaze3d.platform.InputConstants;
import java.io.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import static java.nio.charset.StandardCharsets.UTF_8;
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;

public final class Console {
    public static ServerPlayer current;

    private static final MinecraftServer SERVER = new MinecraftServer(new File("run"));
    private static final ServerLevel LEVEL = SERVER.overworld();
    private static final RegisterGuiLayersEvent LAYERS = new RegisterGuiLayersEvent();
    private static final RegisterKeyMappingsEvent KEYS = new RegisterKeyMappingsEvent();

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8));
        Items.class.getField("BOW").get(null); // registers the vanilla items
        Class<?> mod = Class.forName("com.example.roguelite.RogueliteMod");
        IEventBus modBus = BusBuilder.builder().build();
        mod.getConstructor(IEventBus.class).newInstance(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(LAYERS);
        modBus.post(KEYS);
        EVENT_BUS.post(new RegisterCommandsEvent(SERVER.getCommands().getDispatcher()));
        System.out.println("Loaded mod " + mod.getAnnotation(net.neoforged.fml.common.Mod.class).value());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line = "as Dev"; line != null && !line.equals("quit"); line = in.readLine()) {
            try {
                run(line.trim(), (line.trim() + " -1 -1").split(" +"));
                clientTick(Minecraft.getInstance(), -1);
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
        // Saves only once input ends or quit is read, unlike a Minecraft server, which also
        // autosaves while running.
        LEVEL.getDataStorage().save();
    }

    private static void run(String line, String[] words) throws Exception {
        Minecraft client = current == null ? null : Minecraft.getInstance();
        int x = words[1].matches("-?\\d+") ? Integer.parseInt(words[1]) : -1;
        int y = words[2].matches("-?\\d+") ? Integer.parseInt(words[2]) : -1;
        switch (words[0]) {
            case "as" -> {
                current = SERVER.getPlayerList().getPlayerByName(words[1]);
                if (current != null) return;
                current = new ServerPlayer(LEVEL, words[1], words[1].equals("Dev") ? 4 : 0);
                SERVER.getPlayerList().getPlayers().add(current);
                Minecraft.CLIENTS.put(current.getUUID(), new Minecraft());
                System.out.println(words[1] + " joined the game");
            }
            case "console" -> SERVER.getCommands().performPrefixedCommand(new CommandSourceStack(null, "Server", LEVEL, 4), line.substring(8));
            // Takes item then count for the current player, unlike vanilla /give, which names the
            // target first.
            case "give" -> current.getInventory().add(new ItemStack(Objects.requireNonNull(Item.BY_ID.get(words[1])), y));
            case "inv" -> current.sendSystemMessage(Component.literal(current.getHealth() + " HP: " + current.getInventory()));
            // Kills every entity in the level, unlike vanilla /kill, which with no target kills
            // only the sender.
            case "kill" -> LEVEL.entities.forEach(net.minecraft.world.entity.Entity::kill);
            case "tick" -> {
                for (int i = 0; i < x; i++) {
                    EVENT_BUS.post(new LevelTickEvent.Post(LEVEL));
                    LEVEL.entities.removeIf(entity -> !entity.isAlive());
                    clientTick(client, -1);
                }
            }
            case "screen" -> Objects.requireNonNull(client.screen, "no screen").render(new GuiGraphics(), x, y, 0);
            case "click" -> Objects.requireNonNull(client.screen, "no screen").mouseClicked(x, y, 0);
            case "key" -> {
                if (client.screen != null) client.screen.keyPressed(x, 0, 0);
                else clientTick(client, x);
            }
            case "tab" -> {
                InputConstants.HELD.add(InputConstants.KEY_TAB);
                // Renders each layer once with Tab held; Minecraft redraws layers every frame.
                LAYERS.layers.forEach(layer -> layer.render(new GuiGraphics(), runsNormally -> 0));
                InputConstants.HELD.clear();
            }
            default -> SERVER.getCommands().performPrefixedCommand(current.createCommandSourceStack(), line);
        }
    }

    private static void clientTick(Minecraft client, int key) {
        KEYS.keys.forEach(mapping -> mapping.press(key));
        EVENT_BUS.post(new ClientTickEvent.Post());
        for (Runnable payload; (payload = client.inbox.poll()) != null; ) payload.run();
    }
}
