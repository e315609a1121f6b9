/*
 * Drives whole server runs through console lines and checks the printed chat, with each line
 * tagged by the receiving player or by Server for the console. The tests rely on message files
 * persisting between runs, since a message set in one run must show in the next. Each test removes
 * the message it set.
 */
package com.quasaren.join_leave_msgs;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import net.fabricmc.loader.Launch;
import org.junit.jupiter.api.Test;

class JoinLeaveMessagesTest {
    // Starts the program as the README does; each call is a restart.
    static String run(String... lines) throws Exception {
        PrintStream out = System.out;
        var printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        Launch.main(null);
        System.setOut(out);
        return printed.toString("UTF-8");
    }

    @Test
    void joinMessage() throws Exception {
        assertTrue(run("join Al", "Al /join-msg set &aHi").endsWith("[Al] §aJoin message updated to: §r§aHi\n"));
        assertEquals("[Server] Bo joined the game\n[Server] §aHi\n[Bo] §aHi\n", run("join Bo", "join Al"));
        // The join Al earlier in this same run is what puts Al's name in the user cache, so Alan
        // with Al's id counts as a rename.
        assertTrue(run("join Al", "Al /join-msg remove", "leave Al", "join Bo", "join Alan Al")
                .endsWith("[Bo] §eAlan (formerly known as Al) joined the game\n"));
    }

    @Test
    void leaveMessage() throws Exception {
        assertTrue(run("join Cy", "join Di", "say hi", "Di /leave-msg set Bye", "leave Di")
                .endsWith("[Server] hi\n[Cy] hi\n[Di] hi\n[Di] §aLeave message updated to: §rBye\n[Server] Bye\n[Cy] Bye\n"));
        assertTrue(run("join Cy", "join Di", "Di /leave-msg remove", "Di /leave-msg set", "leave Di")
                .endsWith("[Server] Unknown or incomplete command\n[Server] Di left the game\n[Cy] §eDi left the game\n"));
    }
}
