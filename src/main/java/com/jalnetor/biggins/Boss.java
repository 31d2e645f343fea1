/*
 * An enemy that enters from beyond the right edge and slides left until it passes a tube. It then
 * stops and draws a health bar above itself. GoUpAndDown moves its sprite, bar and hitbox with the
 * tube's motion, and Jumo adds its own vertical drift. fire gives the slope toward the bird, and
 * deadBehaviourBoss sends it spinning off to the right and down.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

public class Boss { 
	public Sprite sprite; 
	final MainFlappy game;  
	public int behaviour;
	public float x,y,dx,dy;
	public final float maxHealth=20;
	public boolean canFire=false;
	public float Current=0;
	public boolean wasUpdated=false,deadBehaviour=false;
	public long firetime=0;
	public float health=maxHealth;
	public boolean isDead=false;
	public int positionSprite=0;
	public Sprite healthSprite,healthSpriteRed;
	public Rectangle rectangle;
	public Boss(final MainFlappy game,float x,float y,int behav)
	{
		this.game = game; 
		// Starts at 660/480 of the screen width, which is past the right edge.
		this.x = Gdx.graphics.getWidth()*660/480;
		behaviour = behav;
		healthSprite = new Sprite(game.bossHealth,20,0,20,20);
		healthSpriteRed =new Sprite(game.bossHealth,0,0,20,20);
		// Behaviours 0 and 1 pick enemy column 0 or 1 at a 275-pixel stride. Starting at the
		// cell's right edge with width -262 mirrors the image.
		if(behaviour == 1) {positionSprite = 1;sprite = new Sprite(game.enemyTexture,positionSprite*262+positionSprite*13+262,0,-262,280);canFire = true;}
		if(behaviour==0){positionSprite = 0;sprite = new Sprite(game.enemyTexture,positionSprite*262+positionSprite*13+262,0,-262,280);canFire = true;}
		sprite.setSize(game.bird.sprite.getWidth() * 1.2f*1.04f,game.bird.sprite.getHeight() * 1.2f*1.04f);
		// Raised above the given y by 300/800 of the screen height plus 1.2 of its own heights.
		this.y = y+Gdx.graphics.getHeight()*300/800+sprite.getHeight()*1.2f;
		sprite.setPosition(this.x,this.y);
		healthSprite.setSize(sprite.getWidth(),sprite.getHeight()/5);
		healthSprite.setPosition(sprite.getX(),sprite.getY()+sprite.getHeight()+sprite.getHeight()/5);
		healthSpriteRed.setSize(sprite.getWidth(),sprite.getHeight()/5);
		healthSpriteRed.setPosition(sprite.getX(),sprite.getY()+sprite.getHeight()+sprite.getHeight()/5);
		rectangle = new Rectangle(sprite.getX(),sprite.getY(),sprite.getWidth(),sprite.getHeight());
		this.dx = Gdx.graphics.getWidth()*320/480;
		this.dy = 100;
	}
	// returns true once the boss has reached the tube
	public boolean update(Tubes tube)
	{

		boolean ret = true; 
		// Only x and the hitbox move here; the sprite itself is repositioned by GoUpAndDown.
		x-=dx*Gdx.graphics.getDeltaTime();
		if(sprite.getX()<tube.sprite.getX())
		{
			dx = 0;	

			wasUpdated = true;
		}
		else
		{

			rectangle.setPosition(x,y);
			ret = false;
		}
		return ret;
	}
	public void GoUpAndDown(Tubes tube)
	{
		if(tube.upGo)y+=Gdx.graphics.getHeight()/1000f;                          
		if(tube.downGo)y-=Gdx.graphics.getHeight()/1000f;

		sprite.setPosition(x,y);
		// The red bar's width is health/20 of the full bar, so health 5 gives a quarter.
		healthSpriteRed.setSize(sprite.getWidth()*health/20,healthSpriteRed.getHeight());
		healthSprite.setPosition(sprite.getX(),sprite.getY()+sprite.getHeight()+sprite.getHeight()/5);
		healthSpriteRed.setPosition(sprite.getX(),sprite.getY()+sprite.getHeight()+sprite.getHeight()/5);
		rectangle.setPosition(x,y);
	}
	public void animation()
	{

	}
	public void Jumo()
	{
		if(!deadBehaviour)
			if(behaviour==1||behaviour==0)
			{
				y+=dy*Gdx.graphics.getDeltaTime();
				sprite.setY(y);
				rectangle.setY(y);
			}
	}
	public float fire(float birdx,float birdy)
	{
		float xx = sprite.getX()-birdx;
		float yy = sprite.getY()-birdy;
		// Gives the ratio of the horizontal to the vertical offset from the bird to the boss.
		// Offsets of 200 and 50 give 4.
		return xx/yy;
	}
	public void deadBehaviourBoss()
	{
		
		sprite.setOriginCenter();
		sprite.rotate(-5f*Gdx.graphics.getHeight()/800f);
		x+=350*Gdx.graphics.getDeltaTime()*Gdx.graphics.getWidth()/480;
		y-=150*Gdx.graphics.getDeltaTime()*Gdx.graphics.getHeight()/800;
		sprite.setY(y);
		sprite.setX(x);
		rectangle.setY(y);
		rectangle.setX(x);
	}
}
