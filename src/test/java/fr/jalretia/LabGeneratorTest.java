package fr.jalretia;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class LabGeneratorTest {

    @Test
    public void showPrintsOneLinePerRow() {
        Labyrinth labyrinth = new Labyrinth(10, 6);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        labyrinth.show();
        System.setOut(out);
        Case[][] cases = labyrinth.getCases();
        String[] lines = printed.toString().split(System.lineSeparator());
        assertEquals(7, lines.length);
        for (int x = 0; x < 7; x++) {
            assertEquals(11, lines[x].length());
            for (int y = 0; y < 11; y++)
                assertEquals(cases[x][y].isWall() ? '#' : ' ', lines[x].charAt(y));
        }
    }
}
