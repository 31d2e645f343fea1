/*
 * Shows the about panel fading in over a level background, with a menu button in the bottom-left
 * corner. A tap on the button plays a click, raises the button by an eighth of its height and
 * stamps the time. About 0.1 s later the button drops back once, and after 0.15 s the screen
 * changes to a new MainMenuScreen.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.TimeUtils;

public class AboutScreen implements Screen{
	 
 float alpha;
 final MainFlappy game;
 Sprite aboutSprite,menuSprite;
 boolean wasTouched;
 /**
  * Set once the button has dropped back, so that step runs only once per tap.
  */
 boolean canScreen;
 long time ;
	
	    public AboutScreen(final MainFlappy game) {
	        wasTouched=false;
	        canScreen=false;
	        time = 0;
	    	alpha = 0;
	        this.game = game;
	        aboutSprite = new Sprite(game.about);
	        aboutSprite.setPosition(Gdx.graphics.getWidth()/6f,Gdx.graphics.getHeight()/8);
	        aboutSprite.setSize(Gdx.graphics.getWidth()/1.4f, 3f*Gdx.graphics.getHeight()/4f);
	        //menu button
	        menuSprite =  new Sprite(game.buttons,0,58,104,58);
	        menuSprite.setSize(Gdx.graphics.getWidth()/3,Gdx.graphics.getHeight()/10);
	        menuSprite.setPosition(0,0);
	        aboutSprite.setAlpha(0);
	    }

	    @Override
	    public void show() {
	    }

	    @Override
	    public void render(float delta) {
	    	// Clear screen
	        Gdx.gl.glClearColor(1, 0, 0, 1);
	        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	        game.batch.begin();
	        // The background is picked by lostLevel in blocks of four levels. Values outside 1 to
	        // 32 draw no background over the red clear colour.
	        if(game.lostLevel>=1&&game.lostLevel<=4)
	        	 game.bgsprite.draw(game.batch);
	      	if(game.lostLevel>=5&&game.lostLevel<=8)
	        	 game.bgsprite.draw(game.batch);
	        	 
	        if(game.lostLevel>=9&&game.lostLevel<=12)
	        	 game.bgsprite2.draw(game.batch);
	        if(game.lostLevel>=13&&game.lostLevel<=16)
	        	 game.bgsprite3.draw(game.batch);
	        if(game.lostLevel>=17&&game.lostLevel<=20)
	        	 game.bgsprite4.draw(game.batch); 
	        if(game.lostLevel>=21&&game.lostLevel<=24)
	        	 game.bgsprite4.draw(game.batch);
	        if(game.lostLevel>=25&&game.lostLevel<=28)
	        	 game.bgsprite5.draw(game.batch);
	        if(game.lostLevel>=29&&game.lostLevel<=32)
	        	 game.bgsprite6.draw(game.batch);
	        //draw texts and sprites
	        aboutSprite.draw(game.batch);
	        menuSprite.draw(game.batch);
	        game.font.draw(game.batch,"2016",Gdx.graphics.getWidth()/2f,16);
	        
	        game.batch.end();
	        // The fade rate is 0.9 per second. At 60 frames per second each frame adds about
	        // 0.015, so alpha passes 0.9 after roughly one second and then snaps to 1.
	        if(alpha<0.9f)
	        alpha += Gdx.graphics.getDeltaTime() *0.9f;
	        else alpha = 1;
	        // The alpha is set after the batch has ended, so the new value shows on the next
	        // frame.
	        aboutSprite.setAlpha(alpha);
	        if(!canScreen&&wasTouched&&TimeUtils.nanoTime()-time>100000000)
	        {
	        	menuSprite.setY(menuSprite.getY()-menuSprite.getHeight()/8);
	        	canScreen = true;
	        }
	        // This runs before the touch test below, so a tap never switches screens on the frame
	        // it is seen.
	        if(wasTouched&&TimeUtils.nanoTime()-time>150000000)
	        {
	        	 dispose();
	             game.setScreen(new MainMenuScreen(game));
	        }

	        // Input Y counts from the top and sprite Y from the bottom, so the tap's Y is flipped
	        // with the screen height before the bounds test. The edges are exclusive.
	        if(Gdx.input.justTouched()&&Gdx.input.getX()>menuSprite.getX()&&Gdx.input.getX()<menuSprite.getX()+menuSprite.getWidth()&&
	        		
	        		Gdx.graphics.getHeight() - Gdx.input.getY() >menuSprite.getY() && Gdx.graphics.getHeight() - Gdx.input.getY() < menuSprite.getY() + menuSprite.getHeight())
	        {
	        	if(game.canPlay)game.buttonClick.play();
	        	 wasTouched = true;
	        	 time = TimeUtils.nanoTime();
	        	 menuSprite.setY(menuSprite.getY()+menuSprite.getHeight()/8);
	           
	        }
	    }
	    @Override
	    public void dispose() {
	    	
	    }

	    @Override
	    public void hide() {
	       
	    }

	    @Override
	    public void pause() {
	       

	    }

	    @Override
	    public void resize(int width, int height) {

	    }

	    @Override
	    public void resume() {
	      

	    }

	   
	}
