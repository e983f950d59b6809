// The example: plays the game's part (client, integrated server, one player) for the lines typed in.
package net.minecraft.client.main;

import com.lanbelia.LanbeLia;
import com.lanbelia.client.ClientEventHandler;
import com.lanbelia.command.CommandHandler;
import com.mojang.brigadier.CommandDispatcher;

import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    private static final MinecraftServer server = new MinecraftServer();
    private static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public static void start() {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new LanbeLia(context);
        MinecraftForge.EVENT_BUS.register(CommandHandler.class);
        MinecraftForge.EVENT_BUS.register(ClientEventHandler.class);
        context.getModEventBus().post(new FMLCommonSetupEvent());
        context.getModEventBus().post(new FMLClientSetupEvent());
        // the client ticks before the server starts, as in the game
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        server.m_6846_().m_11314_().add(new ServerPlayer());
        Minecraft.m_91087_().f_91074_ = new LocalPlayer();
    }

    public static void input(String line, int permissionLevel) {
        Minecraft mc = Minecraft.m_91087_();
        if (line.startsWith("/")) {
            try {
                // Failures arrive as exceptions printed here; the game reports them to the source
                // as chat.
                dispatcher.execute(line.substring(1), new CommandSourceStack(server, permissionLevel));
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        } else if (line.startsWith("key ")) {
            int key = Integer.parseInt(line.substring(4));
            if (mc.f_91080_ != null && !MinecraftForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(key))) mc.f_91080_.m_7933_(key, 0, 0);
            MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key));
        } else if (line.equals("click") && !MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton()) && mc.f_91080_ != null) {
            // Always 0,0 with button 0; the game passes the real cursor and button.
            mc.f_91080_.m_6375_(0, 0, 0);
        }
        // One draw per input line; the game draws every frame.
        if (mc.f_91080_ != null) mc.f_91080_.m_88315_(new GuiGraphics(), 0, 0, 0);
    }

    public static void main(String[] args) {
        start();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) input(in.nextLine(), 4);
    }
}
