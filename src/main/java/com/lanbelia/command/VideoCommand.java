/*
 * Defines the operator commands /start video <filename> and /stop video. Start accepts only a bare
 * file name, adds ".mp4" when needed, checks that the file exists in the server's "videos" folder,
 * and then sends a PlayVideoPacket to every connected client. Stop sends a packet with an empty
 * name and the stop flag set, with no checks. Failure paths send an error to the caller and return
 * 0, and success returns 1.
 */
package com.lanbelia.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.lanbelia.LanbeLia;
import com.lanbelia.network.PlayVideoPacket;
import com.lanbelia.network.VideoNetwork;

import java.io.File;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public class VideoCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("start")
                .requires(source -> source.m_6761_(2)) // OP level 2+
                .then(
                    Commands.m_82127_("video")
                        .then(
                            Commands.m_82129_("filename", StringArgumentType.greedyString())
                                .executes(VideoCommand::playVideo)
                        )
                        .executes(ctx -> {
                            ctx.getSource().m_81352_(
                                Component.m_237113_("§cUsage: /start video <filename.mp4>"));
                            return 0;
                        })
                )
        );

        // /stop video
        dispatcher.register(
            Commands.m_82127_("stop")
                .requires(source -> source.m_6761_(2))
                .then(
                    Commands.m_82127_("video")
                        .executes(VideoCommand::stopVideo)
                )
        );
    }

    private static int playVideo(CommandContext<CommandSourceStack> ctx) {
        String filename = StringArgumentType.getString(ctx, "filename");

        // Validate filename - no path traversal
        if (filename.contains("/") || filename.contains("\\") || filename.contains("..")) {
            ctx.getSource().m_81352_(Component.m_237113_("§cInvalid filename. Only use the file name, not a path."));
            return 0;
        }

        // Add .mp4 if missing
        if (!filename.toLowerCase().endsWith(".mp4")) {
            filename = filename + ".mp4";
        }

        // This checks only the server's working directory, not the clients' folders.
        File videoFile = new File("videos", filename);
        if (!videoFile.exists()) {
            ctx.getSource().m_81352_(Component.m_237113_(
                "§cVideo file not found: §e" + filename + "\n§cPlace your .mp4 files in the 'videos' folder."));
            File videosDir = new File("videos");
            if (videosDir.exists()) {
                // listFiles can return null on an I/O error, hence the null check; if the folder
                // itself is missing, only the not-found line is sent.
                File[] files = videosDir.listFiles((dir, name) -> name.toLowerCase().endsWith(".mp4"));
                if (files != null && files.length > 0) {
                    StringBuilder sb = new StringBuilder("§7Available videos: ");
                    // Separators go only between names, so a.mp4 and b.mp4 give "a.mp4, b.mp4".
                    for (int i = 0; i < files.length; i++) {
                        sb.append("§e").append(files[i].getName());
                        if (i < files.length - 1) sb.append("§7, ");
                    }
                    ctx.getSource().m_288197_(() -> Component.m_237113_(sb.toString()), false);
                } else {
                    ctx.getSource().m_81352_(Component.m_237113_("§cNo .mp4 files found in 'videos' folder."));
                }
            }
            return 0;
        }

        // filename was reassigned above, so the lambda below needs this effectively final copy.
        String finalFilename = filename;

        // Get all online players and send packet to each
        List<ServerPlayer> players = ctx.getSource().m_81377_().m_6846_().m_11314_();

        LanbeLia.LOGGER.info("[LanbeLia] Playing video '{}' for {} players", finalFilename, players.size());

        VideoNetwork.CHANNEL.send(
            PacketDistributor.ALL.noArg(),
            new PlayVideoPacket(finalFilename, false)
        );

        ctx.getSource().m_288197_(
            () -> Component.m_237113_("§a[LanbeLia] Now playing: §e" + finalFilename + " §afor all players."),
            true);
        return 1;
    }

    private static int stopVideo(CommandContext<CommandSourceStack> ctx) {
        // The empty name with the flag true is the stop signal; it is broadcast even when nothing
        // is playing.
        VideoNetwork.CHANNEL.send(
            PacketDistributor.ALL.noArg(),
            new PlayVideoPacket("", true)
        );
        ctx.getSource().m_288197_(
            () -> Component.m_237113_("§a[LanbeLia] Video playback stopped for all players."),
            true);
        LanbeLia.LOGGER.info("[LanbeLia] Video stopped by operator.");
        return 1;
    }
}
