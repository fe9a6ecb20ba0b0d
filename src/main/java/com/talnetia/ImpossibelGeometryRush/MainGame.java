/*
 * Keeps the ActionResolver it was built with in a public final field, so platform calls stay
 * reachable from the game; each render clears the color buffer to dark blue and draws nothing
 * else.
 */
package com.talnetia.ImpossibelGeometryRush;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

/**
 * The game. It reaches the platform through actionResolver.
 */
public class MainGame extends ApplicationAdapter {
    public final ActionResolver actionResolver;

    public MainGame(ActionResolver actionResolver) {
        this.actionResolver = actionResolver;
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.3f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }
}
