/*
 * Main menu screen: the constructor lays out a play button, a toggle button, hidden options and
 * shop buttons, a title sprite that fades in, and a bird that flies in from beyond the left edge.
 * Render draws all of these each frame and handles taps. A tap on play, options or shop records a
 * choice and the press time and nudges that button down; about 90 ms later render switches the
 * game to the matching screen. Tapping the toggle shows or hides the options and shop buttons, and
 * taps on those two count only while they are shown.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.TimeUtils;

public class MainMenuScreen implements Screen  {
    
    final MainFlappy game;
    Sprite optionsButton;
    Sprite shopButton;
    /**
     * Set by any menu button press; together with choice and timePressed it starts the delayed
     * screen change in render.
     */
    boolean canScreen;
    Sprite flappyQuestSprite;
    /**
     * Latch so a click sound plays once per touch; it is set back to true when no finger is down.
     */
    boolean play;
    /**
     * alpha is the opacity of the options and shop buttons and is only ever 0 or 1; alpha1 fades
     * the title in.
     */
    float alpha, alpha1;    
    /**
     * True while the options and shop buttons are shown, which is the only time taps on them are
     * tested.
     */
    boolean canScreens;
    /**
     * Bird x position in pixels, advanced in render until the bird reaches the title's left edge.
     */
    float distance;   
    /**
     * Construction time in nanoseconds, used to hold the bird still for its first 200 ms.
     */
    long time;
    Bird bird;
    
    long timePressed;
    /**
     * 1 opens level choice, 2 opens settings, 3 opens the shop.
     */
    int choice;
    float width, height;
    
    public MainMenuScreen(final MainFlappy gam) {
        canScreen = false;
        play = true;
        alpha = 0;
        alpha1 = 0;
        canScreens = false;
        distance = 0;
        time = 0;
        
        this.game = gam;
        game.bossAtMoment = false;
        
        
        optionsButton = new Sprite(game.buttons, 0, 406, 156, 58);
        
        
        shopButton = new Sprite(game.buttons, 0, 348, 156, 58);
        
        game.musicLevel.setVolume(0);
        // Places the play button at 1.6 times half the margin left when the width is shrunk by
        // 1.7. At 480 wide, space is 480 - 282.4 = 197.6 (the printed value), halved to 98.8, so
        // the button's x is 158.1.
        float k = 1.7f;
        float division = 1/k;
        float space = (Gdx.graphics.getWidth()-Gdx.graphics.getWidth()*division);
        System.out.println(space);
        space/=2;
        game.buttonSprite1.setPosition(1.6f*space,Gdx.graphics.getHeight()/2f);
        
        optionsButton.setSize(game.upButton.getWidth(), game.upButton.getHeight());
        // Options and shop take the toggle's size and stack above it, each 1.2 heights above the
        // one below, which leaves a gap of 0.2 heights.
        optionsButton.setPosition(game.upButton.getX(),game.upButton.getY()+game.upButton.getHeight()*1.2f);
        
        shopButton.setSize(game.upButton.getWidth(), game.upButton.getHeight());
        shopButton.setPosition(optionsButton.getX(),optionsButton.getY()+optionsButton.getHeight()*1.2f);
        
        // Both start fully transparent, matching canScreens being false.
        shopButton.setAlpha(alpha);
        optionsButton.setAlpha(alpha);
           
        flappyQuestSprite = new Sprite(game.flappyQuest);
        // Title is width/1.8 by height/5, and its top sits a tenth of its own height below the
        // screen top.
        flappyQuestSprite.setSize(Gdx.graphics.getWidth()/1.8f, Gdx.graphics.getHeight()/5f);
        flappyQuestSprite.setPosition(Gdx.graphics.getWidth()/4f, Gdx.graphics.getHeight() - flappyQuestSprite.getHeight() *1.1f);
        flappyQuestSprite.setAlpha(alpha1);

        bird = new Bird(game);
        // At 480 wide the bird starts at x -100, scaled with width, with its bottom level with the
        // title's bottom.
        distance = Gdx.graphics.getWidth() * -100/480f;
        bird.sprite.setPosition(distance,flappyQuestSprite.getY());
        time = TimeUtils.nanoTime();
        
        // Starts the shared toggle unrotated, so its look matches the hidden options and shop
        // buttons.
        game.upButton.setRotation(0);
    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        // The screen-switch branches below do not return, so the end call at the bottom is still
        // reached in the frame that calls setScreen.
        game.batch.begin();
        // Every four lostLevel values pick a background; outside 1 to 32 none is drawn and the red
        // clear colour shows.
        if(game.lostLevel>=1&&game.lostLevel<=4) {
            game.bgsprite.draw(game.batch);
        }
        if(game.lostLevel>=5&&game.lostLevel<=8) {
            game.bgsprite.draw(game.batch);
        }
        if(game.lostLevel>=9&&game.lostLevel<=12) {
            game.bgsprite2.draw(game.batch);
        }
        if(game.lostLevel>=13&&game.lostLevel<=16) {
            game.bgsprite3.draw(game.batch);
        }
        if(game.lostLevel>=17&&game.lostLevel<=20) {
            game.bgsprite4.draw(game.batch);
        }
        if(game.lostLevel>=21&&game.lostLevel<=24) {
            game.bgsprite4.draw(game.batch);
        }
        if(game.lostLevel>=25&&game.lostLevel<=28) {
            game.bgsprite5.draw(game.batch);
        }
        if(game.lostLevel>=29&&game.lostLevel<=32) {
            game.bgsprite6.draw(game.batch);
        }
        
        game.buttonSprite1.draw(game.batch);
        game.upButton.draw(game.batch);
        shopButton.draw(game.batch);
        optionsButton.draw(game.batch);
        
        flappyQuestSprite.draw(game.batch);
        bird.sprite.draw(game.batch);
        
        // After 200 ms the bird flies right until it passes the title's x. The speed term uses
        // integer arithmetic: 100 pixels per second at 480 wide, while at 500 wide 50000/480
        // truncates to 104. Going from -100 to the title at x 120 takes about 2.2 s, and the last
        // step can carry the bird slightly past.
        if(TimeUtils.nanoTime()-time>200000000 && bird.sprite.getX()<flappyQuestSprite.getX()){
            distance += Gdx.graphics.getWidth() * 100/480 * Gdx.graphics.getDeltaTime();
        }
        bird.sprite.setX(distance);
        bird.x=distance;
        bird.animate2();
        
        
        
        // Fades the title in at 0.9 per second and then snaps it to fully opaque, so the fade
        // takes about one second.
        if (alpha1<0.9f ) {
            alpha1 += 0.9f * Gdx.graphics.getDeltaTime();
        } else{
            alpha1 = 1.0f;
        }
        flappyQuestSprite.setAlpha(alpha1);
        
        // The 90 ms wait lets the nudged-down button show for a few frames before the screen
        // changes; dispose does nothing here.
        if(canScreen && TimeUtils.nanoTime()-timePressed > 90000000 && choice==1) {
            dispose();
            game.setScreen(new ChoiceLevel(game));
        }
            if(canScreen && TimeUtils.nanoTime()-timePressed > 90000000 && choice==2) {
                dispose();
                game.setScreen(new SettingsScreen(game));

                
            }
            if(canScreen && TimeUtils.nanoTime()-timePressed > 90000000 && choice==3) {
                dispose();
                game.setScreen(new ShopScreen(game));

                
            }
        // Input y runs down from the top while sprite y runs up from the bottom, so every hit test
        // flips it with height minus getY. A hit moves the button down by an eighth of its height
        // as press feedback.
        if(Gdx.input.justTouched()) {
            if(Gdx.input.getX() > game.buttonSprite1.getX() && Gdx.input.getX() < game.buttonSprite1.getX()+game.buttonSprite1.getWidth()
                    && Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite1.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.buttonSprite1.getY()+game.buttonSprite1.getHeight()) {
                timePressed = TimeUtils.nanoTime();
                if(play && game.canPlay) {
                    game.buttonClick.play();
                    play=false;
                }
                canScreen = true;
              game.buttonSprite1.setY(game.buttonSprite1.getY() - game.buttonSprite1.getHeight()/8);
                choice = 1;
            }
            
        }
        else { if(!Gdx.input.isTouched()) {
                play=true;
            }
        }
        // These checks run before the toggle test below, so a tap on the toggle affects them only
        // from the next frame.
        if(canScreens) {
            if(Gdx.input.justTouched()) {
                if(Gdx.input.getX() > optionsButton.getX() && Gdx.input.getX() < optionsButton.getX()+optionsButton.getWidth()) {
                    if(Gdx.graphics.getHeight() - Gdx.input.getY() > optionsButton.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < optionsButton.getY()+optionsButton.getHeight()) {
                        timePressed = TimeUtils.nanoTime();
                        if(play && game.canPlay) {
                            game.buttonClick.play();
                            play=false;
                        }
                        canScreen = true;
                        choice = 2;
                      optionsButton.setY(optionsButton.getY() - optionsButton.getHeight()/8);
                    }
                    
                }
                else { if(!Gdx.input.isTouched()) {
                        play=true;
                    }
                }
                    if(canScreens && Gdx.input.justTouched()) {
                if(Gdx.input.getX() > shopButton.getX() && Gdx.input.getX() < shopButton.getX()+shopButton.getWidth()) {
                    if(Gdx.graphics.getHeight() - Gdx.input.getY() > shopButton.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < shopButton.getY()+shopButton.getHeight()) {
                        timePressed = TimeUtils.nanoTime();
                        if(play && game.canPlay) {
                            game.buttonClick.play();
                            play=false;
                        }
                        canScreen = true;
                        choice = 3;
                      shopButton.setY(shopButton.getY() - shopButton.getHeight()/8);
                    }
                    
                }
                            }
                    
            } 
            else { if(!Gdx.input.isTouched()) {
                play=true;
            }
            }
            }
        
            // Each tap on the toggle flips the options and shop buttons between hidden and shown
            // and turns the toggle 180 degrees. Its click ignores the play latch.
            if(Gdx.input.justTouched()) {
            if(Gdx.input.getX() > game.upButton.getX() && Gdx.input.getX() < game.upButton.getX()+game.upButton.getWidth()) {
                if(Gdx.graphics.getHeight() - Gdx.input.getY() > game.upButton.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < game.upButton.getY()+game.upButton.getHeight()) {
                    if(game.canPlay) {
                        game.buttonClick.play();
                    }
                if(alpha==0) {
                    alpha = 1;
                    canScreens=true;
                }
                else {
                    alpha = 0;
                    canScreens=false;                    
                }
                optionsButton.setAlpha(alpha);
                shopButton.setAlpha(alpha);
                game.upButton.rotate(180);
                game.upButton.setOriginCenter();
                }
                    
            }
                }           
        
        game.batch.end();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }
    
}
