/*
 * Holds the state of one grid square: wall and border flags, start and end markers, and an integer
 * that Labyrinth uses as a region number during generation, left at 0 for walls.
 */
package fr.jalretia;

public class Case {

    private boolean starter;
    private boolean ender;
    private int number;
    private boolean wall;
    private boolean border;

    /**
     * The border flag is not a constructor argument; it stays false until setBorder is called.
     */
    public Case(boolean starter, boolean ender, boolean isWall) {
        this.starter = starter;
        this.ender = ender;
        wall = isWall;
    }

    public boolean isBorder() {
        return border;
    }

    public void setBorder(boolean border) {
        this.border = border;
    }

    public boolean isWall() {
        return wall;
    }

    public void setWall(boolean wall) {
        this.wall = wall;
    }

    public boolean isStarter() {
        return starter;
    }

    public void setNumber(int n) {
        number = n;

    }

    public int getNumber() {
        return number;
    }

    public void setStarter(boolean starter) {
        this.starter = starter;
    }

    public boolean isEnder() {
        return ender;
    }

    public void setEnder(boolean ender) {
        this.ender = ender;
    }
}
