/*
 * Plays a video from the local "videos" folder in an external VLC process and covers the game with
 * a black screen that swallows input until escape is pressed. The static vlcProcess is shared by
 * playVideo, stopVideo and the escape handler, and each of them destroys it before clearing it, so
 * at most one tracked process exists. playVideo checks the file, kills any earlier process and
 * launches VLC, and only then opens the screen. Failures end with a chat message to the local
 * player instead of a locked screen.
 */
package com.lanbelia.client;

import com.lanbelia.LanbeLia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class VideoPlayerScreen extends Screen {

    // Current instance
    private static VideoPlayerScreen INSTANCE = null;
    /**
     * The only tracked VLC process; it is replaced on every successful launch and set to null once
     * destroyed.
     */
    private static Process vlcProcess = null;

    private final String filename;

    private VideoPlayerScreen(String filename) {
        super(Component.m_237113_(""));
        this.filename = filename;
    }

    public static void playVideo(String filename) {
        Minecraft mc = Minecraft.m_91087_();
        File videoFile = new File("videos", filename);

        // If the file is missing, an error line goes to the local player when one exists, and no
        // process or screen is started.
        if (!videoFile.exists()) {
            if (mc.f_91074_ != null) {
                mc.f_91074_.m_213846_(
                    Component.m_237113_("§c[LanbeLia] Файл не найден: " + filename));
            }
            return;
        }

        // Kill any previous VLC session
        if (vlcProcess != null && vlcProcess.isAlive()) {
            vlcProcess.destroyForcibly();
            vlcProcess = null;
        }

        // Try to launch VLC
        boolean vlcLaunched = tryLaunchVlc(videoFile);

        // When no launch succeeds the method returns before opening the screen, so the game is not
        // locked behind a black screen with nothing playing.
        if (!vlcLaunched) {
            if (mc.f_91074_ != null) {
                mc.f_91074_.m_213846_(
                    Component.m_237113_("§c[LanbeLia] VLC не найден! Установите VLC Media Player."));
            }
            return;
        }

        // Open our fullscreen lock screen
        VideoPlayerScreen screen = new VideoPlayerScreen(filename);
        INSTANCE = screen;
        mc.m_91152_(screen);
    }

    /**
     * Builds the candidate paths from two fixed Windows install locations plus the ProgramFiles
     * and ProgramFiles(x86) environment variables; duplicates are harmless because the first
     * existing path that starts returns true. A start() that throws is logged and the next path is
     * tried. Returns false when no path exists, for example on systems without these Windows
     * locations.
     */
    private static boolean tryLaunchVlc(File videoFile) {
        // Common VLC install paths on Windows
        List<String> paths = new ArrayList<>();
        paths.add("C:\\Program Files\\VideoLAN\\VLC\\vlc.exe");
        paths.add("C:\\Program Files (x86)\\VideoLAN\\VLC\\vlc.exe");

        // Also check common env var paths
        String pf = System.getenv("ProgramFiles");
        String pf86 = System.getenv("ProgramFiles(x86)");
        if (pf != null) paths.add(pf + "\\VideoLAN\\VLC\\vlc.exe");
        if (pf86 != null) paths.add(pf86 + "\\VideoLAN\\VLC\\vlc.exe");

        for (String path : paths) {
            if (!new File(path).exists()) continue;
            try {
                List<String> cmd = new ArrayList<>();
                cmd.add(path);
                cmd.add(videoFile.getAbsolutePath());
                cmd.add("--fullscreen");
                cmd.add("--no-video-title-show");
                cmd.add("--no-osd");
                cmd.add("--qt-minimal-view");
                cmd.add("--no-qt-privacy-ask");
                // VLC exits at the end of the clip, but the screen stays open until escape or
                // stopVideo closes it, which is why the hint text is drawn.
                cmd.add("--play-and-exit");  // Exit VLC when done
                cmd.add("--no-repeat");
                cmd.add("--no-loop");

                vlcProcess = new ProcessBuilder(cmd)
                        .redirectErrorStream(true)
                        .start();

                LanbeLia.LOGGER.info("[LanbeLia] VLC launched: " + path);
                return true;
            } catch (Exception e) {
                LanbeLia.LOGGER.warn("[LanbeLia] Failed: " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * Same cleanup as the escape key, but closing the screen is queued with mc.execute so it runs
     * on the client main thread even when called from elsewhere.
     */
    public static void stopVideo() {
        if (vlcProcess != null && vlcProcess.isAlive()) {
            vlcProcess.destroyForcibly();
            vlcProcess = null;
        }
        INSTANCE = null;
        Minecraft mc = Minecraft.m_91087_();
        mc.execute(() -> mc.m_91152_(null));
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Draw black background over the whole screen - user can't see the game
        int w = this.f_96543_;
        int h = this.f_96544_;
        // Fills the whole screen with opaque black (alpha 0xFF), so the game behind it is hidden.
        g.m_280509_(0, 0, w, h, 0xFF000000);

        // Show hint text at the bottom
        String hint = "§7Нажмите §fESC §7если катсцена закончилась";
        // The hint is centred horizontally, 20 pixels above the bottom edge.
        g.m_280137_(this.f_96547_, hint, w / 2, h - 20, 0xFFFFFFFF);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // ESC = stop video and return to game
        if (keyCode == 256) { // GLFW_KEY_ESCAPE
            // Escape runs the same teardown as stopVideo but closes the screen directly, since key
            // handling already runs on the client thread; m_7379_ is the empty override below, so
            // calling it has no effect.
            if (vlcProcess != null && vlcProcess.isAlive()) {
                vlcProcess.destroyForcibly();
                vlcProcess = null;
            }
            INSTANCE = null;
            this.m_7379_();
            Minecraft.m_91087_().m_91152_(null);
            return true;
        }
        // Returning true marks every other key as handled, so nothing reaches the game.
        return true; // Block everything else
    }

    /**
     * Each remaining input callback returns true, so releases, typed characters, clicks, drags and
     * scrolling are all consumed.
     */
    @Override public boolean m_7920_(int keyCode, int scanCode, int modifiers) { return true; }
    @Override public boolean m_5534_(char codePoint, int modifiers) { return true; }
    @Override public boolean m_6375_(double mouseX, double mouseY, int button) { return true; }
    @Override public boolean m_6348_(double mouseX, double mouseY, int button) { return true; }
    @Override public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) { return true; }
    @Override public boolean m_6050_(double mouseX, double mouseY, double amount) { return true; }

    @Override
    public boolean m_7043_() { return false; }

    @Override
    public void m_7379_() { }
}
