/*
 * Whenever Forge asks for commands, it hands the dispatcher to VideoCommand, which builds the
 * /start video and /stop video commands.
 */
package com.lanbelia.command;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CommandHandler {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        VideoCommand.register(event.getDispatcher());
    }
}
