/*
 * A spinning projectile that flies out, turns back after covering one screen width, and flags
 * itself for deletion after one more screen width on the return leg.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

public class Boomerang {
	public Sprite sprite;
	final MainFlappy game;
	public float x,y,dx,dy,distance=0;
	public boolean canDelete=false,back=false,dell=false;
	public Rectangle rectangle;

	public Boomerang(final MainFlappy game,float x,float y,float dx,float dy)
	{
		this.game = game;
		sprite = new Sprite(game.boomerang,0,0,24,28);
		this.x=x;
		this.y=y;
		this.dx = Gdx.graphics.getWidth()*-200/480;
		this.dy = 0;
		sprite.setSize(game.bird.sprite.getWidth()/3.4f,game.bird.sprite.getWidth()/3.4f);
		sprite.setPosition(x,y);
		rectangle = new Rectangle(x,y,sprite.getWidth(),sprite.getHeight());
		this.dx = dx;
		this.dy = dy;
		
	}
	
	public void update()
	{
		sprite.rotate(12);
		x+=dx*Gdx.graphics.getDeltaTime();
		y+=dy*Gdx.graphics.getDeltaTime();
		// distance grows only while dx is negative, so the turn happens only for a leftward throw.
		// After the turn dx is positive, and distance falls below zero.
		distance-=dx*Gdx.graphics.getDeltaTime();
		// after one screen width, turn around and fly back
		if(!back&&distance>Gdx.graphics.getWidth())
		{
			dx = Gdx.graphics.getWidth()*200/480;
			dy*=-1;
			back = true;
			distance = 0;
		}
		sprite.setPosition(x,y);
		rectangle.setPosition(x,y);
		sprite.setOriginCenter();
		
		// On a 480-wide screen the return speed is 200 pixels per second, so deletion comes about
		// 2.4 s after the turn.
		if(back&&Math.abs(distance)>Gdx.graphics.getWidth())canDelete = true;
	}

}
