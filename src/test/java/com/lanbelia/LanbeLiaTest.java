/*
 * Runs the mod inside the stubbed game: start() loads it once, and each test types lines through
 * Main.input while all printed output goes to one shared buffer that the checks search. Before
 * each test the stub VLC and an empty videos/intro.mp4 are put back, since two tests delete them.
 */
package com.lanbelia;

import static org.junit.jupiter.api.Assertions.*;

import com.lanbelia.network.PlayVideoPacket;
import com.lanbelia.network.VideoNetwork;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.*;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.PacketDistributor;

import org.junit.jupiter.api.*;

@Timeout(10)
class LanbeLiaTest {
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Where the mod is expected to find VLC; files() restores it before each test and
     * clientNeedsTheFileAndVlc deletes it.
     */
    static final Path vlc = Path.of(System.getenv("ProgramFiles") + "\\VideoLAN\\VLC\\vlc.exe");
    static final Minecraft mc = Minecraft.m_91087_();

    /**
     * Main.input finishes the line on this thread, so its output is complete here; on a miss the
     * whole output becomes the failure message.
     */
    static void says(String line, int permissionLevel, String... expected) {
        out.reset();
        Main.input(line, permissionLevel);
        for (String text : expected) assertTrue(out.toString().contains(text), out.toString());
    }

    /**
     * After checking that no screen is open, waits up to five seconds for each child process, such
     * as a started VLC, to exit, and fails with a timeout otherwise.
     */
    static void ended() throws Exception {
        assertNull(mc.f_91080_);
        for (ProcessHandle process : ProcessHandle.current().children().toList()) process.onExit().get(5, TimeUnit.SECONDS);
    }

    @BeforeAll
    static void start() throws Exception {
        // Removes any old folder so the check below proves that startup created it.
        new ProcessBuilder("rm", "-rf", "videos").start().waitFor();
        // Emptied so the wait in startAndStopVideo cannot match a line left from an earlier run.
        Files.write(Path.of("vlc.log"), new byte[0]);
        System.setProperty("log4j2.level", "INFO");
        System.setOut(new PrintStream(out, true));
        Main.start();
        // the client tick made the folder, then the server found it
        assertTrue(out.toString().contains("'videos' directory found"), out.toString());
    }

    @BeforeEach
    void files() throws Exception {
        Files.copy(Path.of("../stubs/vlc"), vlc, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        Files.write(Path.of("videos/intro.mp4"), new byte[0]);
    }

    @Test
    void startAndStopVideo() throws Exception {
        says("/start video intro", 4, "Playing video 'intro.mp4' for 1 players", "Now playing", "fill 0,0 to 854,480 in FF000000", "ESC");
        while (!Files.readString(Path.of("vlc.log")).contains(Path.of("videos/intro.mp4").toAbsolutePath() + " --fullscreen")) Thread.sleep(50);
        says("/stop video", 4, "playback stopped", "stopped by operator");
        ended();
    }

    @Test
    void commandsCheckTheOperatorAndTheName() throws Exception {
        says("/start video", 4, "Usage");
        for (String name : new String[] {"..intro", "a/intro", "a\\intro"}) says("/start video " + name, 4, "Invalid filename");
        says("/start video nothing", 4, "§enothing.mp4", "videos: §eintro.mp4");
        Files.delete(Path.of("videos/intro.mp4"));
        says("/start video intro", 4, "No .mp4 files found");
        // At level 1 both commands are hidden by their requirements, so the dispatcher reports
        // them as unknown.
        says("/start video intro", 1, "Unknown");
        says("/stop video", 1, "Unknown");
    }

    @Test
    void lockScreenSwallowsAllButEsc() throws Exception {
        says("/start video intro", 4);
        Screen screen = mc.f_91080_;
        assertTrue(screen.m_7933_(65, 0, 0) && screen.m_6375_(0, 0, 0) && !screen.m_7043_());
        // Checked apart from the screen, since Main.input posts these events first and skips the
        // screen's own handler when one is canceled.
        assertTrue(MinecraftForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(65)) && MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton()));
        mc.m_91152_(new Screen(Component.m_237113_("")) { });
        assertSame(screen, mc.f_91080_);
        says("key 256", 4);
        ended();
    }

    @Test
    void clientNeedsTheFileAndVlc() throws Exception {
        out.reset();
        // Bypasses the command's file check, so the client must report the missing file itself.
        VideoNetwork.CHANNEL.send(PacketDistributor.ALL.noArg(), new PlayVideoPacket("gone.mp4", false));
        assertTrue(out.toString().contains("[chat] §c[LanbeLia] Файл не найден: gone.mp4"));
        Files.delete(vlc);
        says("/start video intro", 4, "[chat] §c[LanbeLia] VLC");
        assertNull(mc.f_91080_);
    }
}
