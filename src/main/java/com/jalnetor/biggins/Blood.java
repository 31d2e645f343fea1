/*
 * Plays a short splash animation at a point while drifting left, and flags itself for removal once
 * the animation has run.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Blood {
	public Sprite sprite;
	public float Current=0;
	public float x,y;
	public boolean candelete=false;
	final MainFlappy game;
	public Blood(final MainFlappy game,float x,float y)
	{
		this.game = game;
		sprite = new Sprite (game.bloodTexture,0,0,500,460);
		sprite.setSize(game.bird.sprite.getWidth()*2.4f,game.bird.sprite.getHeight()*2.0f);
		this.x=x;this.y=y;
		sprite.setPosition(x-game.bird.sprite.getWidth()/2,y-game.bird.sprite.getHeight()/2.1f);
	}
	public void anim()
	{
		// Frames advance at 10 per second. At 60 frames per second, Current passes 5 after about
		// 30 calls, which is about half a second.
		Current+=10*Gdx.graphics.getDeltaTime();
		sprite.setRegion((int)Current*500,0,500,460);
		if(Current>5)
		{
			Current = 0;
			candelete=true;
		}
		sprite.setX(sprite.getX()-200*Gdx.graphics.getDeltaTime()*Gdx.graphics.getHeight()/800);
	}
}
