/*
 * Holds the player bird's sprite, hitbox and motion, where dy is a per-call vertical step and
 * negative values move up. Jump sets an upward step, update applies it along with any one-call
 * horizontal push, and deadBehaviour spins the sprite while keeping sprite and hitbox at the
 * current y.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.TimeUtils;

public class Bird {
	public Rectangle rectangle;
	public float x,y,dy,dx;
	public float Current=0;
	public boolean jump=false;
	public Sprite sprite;
	final MainFlappy game;
	public boolean isdead=false,isdead1=false,fromLazer=false;
	public int rotateTo=1;
	public long timeJump=0;
	public Bird(final MainFlappy game)
	{
		this.game = game;
		// Birds sit side by side in the texture at a stride of 276 pixels (263 wide plus a
		// 13-pixel gap), so choice 2 starts at x 552.
		sprite = new Sprite(game.newTexture, game.choiceYourBird*263+game.choiceYourBird*13,0, 263, 280);
		sprite.setSize(Gdx.graphics.getHeight()/14.4f,Gdx.graphics.getHeight()/14.4f*1.1f);
		sprite.setPosition(Gdx.graphics.getHeight()*40/800,360f*Gdx.graphics.getHeight()/800f);
		
		rectangle=new Rectangle(sprite.getX(),sprite.getY(),sprite.getWidth(),sprite.getHeight());
		
		x = sprite.getX();
		y = sprite.getY();
		dy = 0;
		dx=0;
	}
    public void autoJump(Tubes tube)
    {
    	if(sprite.getY()<tube.sprite.getY()+tube.sprite.getHeight())
  		{
  			Jump();
  		}
    }
	public void update()
	{
				x-=dx*Gdx.graphics.getDeltaTime();
				// The step is per call, not per second, and is scaled to screen height: on an
				// 800-pixel screen, a dy of -8 lifts the bird 8.8 pixels.
				y-=dy*1.1f*Gdx.graphics.getHeight()/800;
		
				sprite.setPosition(x,y);
				rectangle.setPosition(x,y);
			
				sprite.setOriginCenter();
				// Cleared so that a horizontal push lasts only one update.
				dx = 0;
	}
	
	
	
	public void animate()
	{
					sprite.setRegion(game.choiceYourBird*263+game.choiceYourBird*13,0, 263, 280);
	}
	public void animate2()
	{
	}
	public void Jump()
	{
		dy=-8;
		timeJump = TimeUtils.nanoTime();
		if(game.canPlay)game.wing.play();
	}
	public void deadBehaviour()
	{
			if(!game.bird.fromLazer)sprite.rotate(7*rotateTo);
		
			x-=0*Gdx.graphics.getDeltaTime();
			
			sprite.setY(y);
			rectangle.setY(y);
	}
	
}
