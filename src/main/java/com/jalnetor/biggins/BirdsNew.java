/*
 * Builds one tile of a three-column bird shop grid from an index: its picture, its price, its key
 * button and the single perk that index grants.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class BirdsNew {
	public Sprite sprite,keySprite,featureSprite;
	public boolean wasOpened=false;
	public int price,featureCoin;
	final MainFlappy game;
	public float featureBiggerBullet,featurePower;
	public BirdsNew(final MainFlappy game,int choice)
	{
		this.game = game;
		// The price grows by 10 per index, so choice 4 costs 50.
		price = (choice+1)*10;
		// Atlas cells lie 340 pixels apart horizontally and 203 vertically, chosen by column
		// choice%3 and row choice/3.
		sprite = new Sprite(game.birdsOpened,choice%3*340,choice/3*203,343,203);
		sprite.setSize(Gdx.graphics.getWidth()/4f,Gdx.graphics.getHeight()/11f);
		// Columns are separated by equal gaps of a sixteenth of the screen width, and each row
		// sits 1.8 tile heights below the one before.
		sprite.setPosition(sprite.getWidth()*(choice%3)+Gdx.graphics.getWidth()/16f*((choice%3)+1),Gdx.graphics.getHeight()/1.9f-(choice/3)*sprite.getHeight()*1.8f);
		keySprite = new Sprite(game.buttons,0,500,103,58);
		keySprite.setSize(sprite.getWidth()/2.4f,sprite.getHeight()/2);
		keySprite.setPosition(sprite.getX()+sprite.getWidth()/5.4f,sprite.getY()-sprite.getHeight()/1.8f);
		
		featureCoin = 1;
		featureBiggerBullet = 0;
		featurePower = 0;
		
		// Indices 0 to 2 set featureCoin to 1 to 3, indices 3 to 5 set featureBiggerBullet to 10
		// to 30, and indices 6 and up set featurePower in steps of 10. For example, choice 4 gives
		// featureBiggerBullet (4-2)*10 = 20.
		if(choice>=0&&choice<=2)
		{
			// The negative width mirrors the 44-pixel region horizontally.
			featureSprite = new Sprite(game.itemsTexture,44,0,-44,55);
			featureSprite.setSize(sprite.getWidth()/5,sprite.getHeight()/5);
			featureSprite.setPosition(sprite.getX()+featureSprite.getWidth()/2,sprite.getY()+featureSprite.getHeight()/2);
			featureCoin = choice+1;
			
		}
		if(choice>=3&&choice<=5)
		{
			featureSprite = new Sprite(game.bullet);
			featureSprite.setColor(Color.YELLOW);
			featureSprite.setSize(sprite.getHeight()/5,sprite.getHeight()/5);
			featureSprite.setPosition(sprite.getX()+featureSprite.getWidth()/2,sprite.getY()+featureSprite.getHeight()/2);
			featureBiggerBullet = (choice-2)*10;	
		}
		if(choice>=6)
		{
			featureSprite = new Sprite(game.bullet);
			featureSprite.setColor(Color.YELLOW);
			featureSprite.setSize(sprite.getHeight()/5,sprite.getHeight()/5);
			featureSprite.setPosition(sprite.getX()+featureSprite.getWidth()/2,sprite.getY()+featureSprite.getHeight()/2);
			featurePower = (choice-5)*10;
		}
	}
}
