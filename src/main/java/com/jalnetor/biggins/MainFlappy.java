/*
 * A libGDX game object that loads the shared fonts, textures, sprites, sounds and unlock state
 * once in create, then hands control to MainMenuScreen, whose screens read these public fields.
 * Unlock flags and bird perks come from GamePreferences, which also holds the running coin and key
 * counts. The helper methods are per-frame collision checks between the bird, tubes, coins,
 * bullets and enemies; most only set flags such as canDelete, isdead or dy, and leave the removal
 * and movement to the objects that own those fields. enemyIS links two of them:
 * InteractionBulletsAndBird sets it and EnemyBehaviour2 acts only once it is set.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

public class MainFlappy extends Game {

	public SpriteBatch batch;
	public BitmapFont font;
	public BitmapFont font1;
	public BitmapFont font2;

	public Array<Tubes> tubesArray;
	public Texture tubeUp;
	public Texture tubeDown;

	/**
	 * Holds the persisted counts that create turns into the unlock arrays and the chosen bird's
	 * perks.
	 */
	public GamePreferences gamePreferences;

	public Texture bottomTube;

	public Texture ground;
	boolean toggle;

	public Ground groundClass;

	public Texture birdTexture;
	public Texture birdChoice;
	public Bird bird;
	public Array<Coin> coinArray;
	public Texture buttons;

	public Array<Bullet> bulletArray;
	public Texture bullet;
	public Texture bloodTexture;

	public Sound hit;
	public Sound point;
	public Sound wing;
	public Sound coin;
	public Sound buttonClick;
	/**
	 * Loaded here, but nothing in this class plays it.
	 */
	public Sound pay;
	public Music musicLevel;

	public  Array<Blood> bloodArray;
	public Texture buttonStop;

	public Texture backGrounds;
	public Texture backgrounds1;

	public Sprite bgsprite;
	public Sprite bgsprite2;
	public Sprite bgsprite3;
	public Sprite bgsprite4;
	public Sprite bgsprite5;
	public Sprite bgsprite6;

	public Texture gameOverTexture;
	public Texture lazer;
	public Texture bossHealth;
	public Texture boomerang;
	public Texture fire;


	public Texture rainTexture;
	public Texture lighting;
	public Texture itemsTexture;
	public Texture birdsOpened;
	public Texture about;
	public Texture flappyQuest;
	public Texture fireTexture;
	public Texture enTexture;
	public Texture newTexture;
	public Texture enemyTexture;

	public Sprite stopSprite;
	public Sprite buttonSprite;
	public Sprite gameOverSprite;
	public Sprite fireSprite;

	public Array<Boomerang> boomerangArray;
	public Array<Sprite> circleArray;

	public Array<Enemy> enemyArray;
	public Array<BirdsNew> birdsNewArray;

	/**
	 * Both arrays are filled in create from the stored counts, so a stored count must not be
	 * larger than the array length, 15 for bosses and 32 for levels.
	 */
	public boolean [] bossOpened;
	public boolean [] levelOpened;
	public boolean bossAtMoment = false;
	public int countEnemy11 = 0;
	public int countEnemy22 = 0;
	public int countEnemy33 = 0;

	public float timeForKeyUse = 0;
	public boolean canPlay = true;
	public boolean canMusic = true;
	public int randomRange = 2;

	public float posXFont2 = 2.4f;
	public float posYFont2 = 9f;
	public int choiceYourBird = 0;
	/**
	 * Starts at 1, but create replaces it with the chosen bird's coin perk. birdOverlapsCoin adds
	 * this amount for each coin picked up.
	 */
	public int featureCoins = 1;
	public float featureBiggerBullet = 0;
	public float featurePower = 0;
	public Sprite buttonSprite1;
	public Sprite buttonSprite2;
	public Sprite upButton;
	public Sprite keySpriteIs;
	public Sprite coinSpriteIs;
	public Sprite keyLostSprite;

	/**
	 * Set together with drawCoinFont when a coin is collected, so the screens can time how long
	 * the coin text stays up.
	 */
	public long timeDrawCoin = 0;
	public boolean drawCoinFont = false;
	public int lostLevel;
	/**
	 * Set only by a bullet hitting the bird; it gates EnemyBehaviour2.
	 */
	public boolean enemyIS;
	public final float biggerSize = 1.04f;
	public int posSplash = 2;
	public AdHandler handler;
	public FreeTypeFontGenerator generator;

	public FreeTypeFontGenerator.FreeTypeFontParameter parameter;
	public FreeTypeFontGenerator.FreeTypeFontParameter parameter1;
	public FreeTypeFontGenerator.FreeTypeFontParameter parameter2;
	/**
	 * Leaves handler null, so any later use of handler needs a null check.
	 */
	public MainFlappy()
	{

	}
	public MainFlappy(AdHandler handler) {
		this.handler = handler;
		handler.showAds(false);
	}
	@Override
	public void render() {
		// Without this call the active Screen would not be drawn or updated.
		super.render(); //important!
	}
	
	@Override
	public void create () {
		batch = new SpriteBatch();
		font = new BitmapFont();
		font1 = new BitmapFont();
		font2 = new BitmapFont();
		gamePreferences = new GamePreferences();
		// Entry 0 is opened before the stored count is applied. The clearing loop starts at the
		// stored count, so a stored count of 0 clears entry 0 again.
		levelOpened = new boolean[32];
		bossOpened = new boolean[15];
		levelOpened[0] = true;
		int t;
		for(t = 0;t < gamePreferences.getBossOpened();t++)
		{
			bossOpened[t] = true;
		}
		for(t = gamePreferences.getBossOpened();t< bossOpened.length; t++)
		{
			bossOpened[t] = false;
		}

		for(t =1;t< gamePreferences.getLevelOpened();t++)
		{
			levelOpened[t] = true;
		}
		for(t =gamePreferences.getLevelOpened();t<levelOpened.length;t++)
		{
			levelOpened[t] = false;
		}
		parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		// Font sizes scale against an 800 pixel tall reference with integer division. At a height
		// of 1080, 14*1080/800 = 15120/800 gives 18 after truncation.
		parameter.size = 14*Gdx.graphics.getHeight()/800;
		parameter.borderColor = Color.BLUE;
		parameter.borderWidth = 1f*Gdx.graphics.getHeight()/800f;

		parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter1.size = 34*Gdx.graphics.getHeight()/800;
		parameter1.borderColor = Color.BLACK;
		parameter1.color = Color.BLACK;
		parameter1.borderWidth = 1f*Gdx.graphics.getHeight()/800f;

		parameter2 = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter2.size = 64*Gdx.graphics.getHeight()/800;
		parameter2.borderColor = Color.BLACK;
		parameter2.color = Color.WHITE;
		parameter2.borderWidth = 5.6f*Gdx.graphics.getHeight()/800f;

		generator = new FreeTypeFontGenerator(Gdx.files.internal("Dosis-Regular.otf"));
		// The default fonts are disposed before they are replaced, and the generator is disposed
		// only after all three fonts exist. The generated fonts stay usable after that.
		font.dispose();
		font1.dispose();
		font2.dispose();
		font = generator.generateFont(parameter);
		font1 = generator.generateFont(parameter1);
		font2 = generator.generateFont(parameter2);
		generator.dispose();
		fireTexture = new Texture("neww.png");
		fireSprite = new Sprite(fireTexture);
		// A square one 6.4th of the screen height tall, flush with the right edge, at one fifth of
		// the height, drawn at 40% opacity.
		fireSprite.setSize(Gdx.graphics.getHeight()/6.4f,Gdx.graphics.getHeight()/6.4f);
		fireSprite.setPosition(Gdx.graphics.getWidth()-Gdx.graphics.getHeight()/6.4f,Gdx.graphics.getHeight()/5);
		fireSprite.setAlpha(0.4f);
		tubeDown = new Texture("ColumnDown.png");
		tubeUp = new Texture("ColumnUp.png");
		bullet = new Texture("bullet.png");
		bloodTexture = new Texture("blood.png");
		backGrounds = new Texture("backgrounds.png");
		backgrounds1 = new Texture("background.png");
		gameOverTexture =new Texture("gameover.png");
		lazer = new Texture("lazer.png");
		bossHealth = new Texture("bossHealth.png");
		boomerang = new Texture("boomerang.png");
		fire = new Texture("fire1.png");
		rainTexture = new Texture("rain.png");
		lighting = new Texture("lighting.png");
		itemsTexture = new Texture("items.png");
		birdsOpened = new Texture("birdsOpened.png");
		about = new Texture("aboutBanner.png");
		flappyQuest = new Texture("flappyQuest3.png");
		enTexture = new Texture("enemyBirds.png");
		newTexture = new Texture("birdChoice.png");
		enemyTexture = new Texture("enemies.png");
		// Each background is a different column of backgrounds.png, stretched to fill the whole
		// screen.
		bgsprite = new Sprite(backGrounds,0,0,268,512);
		bgsprite.setSize(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		bgsprite.setPosition(0,0);

		bgsprite2 = new Sprite(backGrounds,287,0,280,512);
		bgsprite2.setSize(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		bgsprite2.setPosition(0,0);

		bgsprite3 = new Sprite(backGrounds,574,0,270,512);
		bgsprite3.setSize(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		bgsprite3.setPosition(0,0);

		bgsprite4 = new Sprite(backGrounds,861,0,268,512);
		bgsprite4.setSize(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		bgsprite4.setPosition(0,0);

		bgsprite5 = new Sprite(backGrounds,1148,0,268,512);
		bgsprite5.setSize(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		bgsprite5.setPosition(0,0);

		bgsprite6 = new Sprite(backGrounds,1435,2,268,510);
		bgsprite6.setSize(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		bgsprite6.setPosition(0,0);
		buttonStop = new Texture("Buttonstop.png");
		stopSprite = new Sprite(buttonStop,0,0,70,66);
		stopSprite.setSize(Gdx.graphics.getWidth()/18,Gdx.graphics.getHeight()/30);
		// Pinned to the top-right corner, inset by a fifth of its own width and height.
		stopSprite.setPosition(Gdx.graphics.getWidth() - stopSprite.getWidth()*1.2f,Gdx.graphics.getHeight() -stopSprite.getHeight()*1.2f);
		// Both names refer to the same Sprite object, so changing the size or position of one also
		// changes the other.
		buttonSprite = stopSprite;

		ground = new Texture("ground.png");
		groundClass = new Ground(this);
		birdTexture= new Texture("birdChoice.png");
		birdChoice = new Texture("birdChoice.png");
		bird= new Bird(this);
		bottomTube = new Texture("bottomtube.png");
		buttons =new Texture("Buttons.png");
		bulletArray = new Array<Bullet>();
		tubesArray = new Array<Tubes>();
		boomerangArray = new Array<Boomerang>();
		coinArray = new Array<Coin>();
		// The negative source width, starting at x 44, mirrors the coin region horizontally.
		coinSpriteIs = new Sprite(itemsTexture, 44,0,-44,54);
		// The size comes from bird.sprite, so Bird must be built before this line.
		coinSpriteIs.setSize(bird.sprite.getWidth()/2.4f,bird.sprite.getWidth()/2.4f );
		coinSpriteIs.setPosition( 0, Gdx.graphics.getHeight() -coinSpriteIs.getHeight()*3);

		keySpriteIs = new Sprite(itemsTexture, 50,0,30,40);
		keySpriteIs.setSize(bird.sprite.getWidth()/2,bird.sprite.getWidth()/2 );
		keySpriteIs.setPosition( 0, Gdx.graphics.getHeight() -keySpriteIs.getHeight()*2.1f);

		hit = Gdx.audio.newSound(Gdx.files.internal("sfx_hit.ogg"));
		point = Gdx.audio.newSound(Gdx.files.internal("point.wav"));
		wing = Gdx.audio.newSound(Gdx.files.internal("wing.wav"));
		coin = Gdx.audio.newSound(Gdx.files.internal("coin.wav"));
		pay = Gdx.audio.newSound(Gdx.files.internal("pay.wav"));

		musicLevel = Gdx.audio.newMusic(Gdx.files.internal("Secrets of the Schoolyard.mp3"));
		buttonClick = Gdx.audio.newSound(Gdx.files.internal("soundPause.mp3"));
		gameOverSprite = new Sprite(gameOverTexture);
		gameOverSprite.setSize(Gdx.graphics.getWidth() / 2f, Gdx.graphics.getHeight()/10f);
		gameOverSprite.setPosition(Gdx.graphics.getWidth()/4f,Gdx.graphics.getHeight());

		birdsNewArray = new Array<BirdsNew>();
		// Nine selectable birds. The stored opened count must be 9 or less, and the stored chosen
		// index must be below 9.
		for(t =0;t <9;t++)
		{
			birdsNewArray.add(new BirdsNew(this,t));
		}
		for(t =0; t<gamePreferences.getBirdsOpened();t++)
		{
			birdsNewArray.get(t).wasOpened = true;
			// Each opened bird gets a different region on its keySprite.
			birdsNewArray.get(t).keySprite.setRegion(103,500,103,58);
		}
		choiceYourBird  = gamePreferences.getBirdsChosen();
		// The perk is stored as a percentage, so a value of 25 becomes 0.25.
		featurePower = birdsNewArray.get(gamePreferences.getBirdsChosen()).featurePower/100f;
		featureBiggerBullet = birdsNewArray.get(gamePreferences.getBirdsChosen()).featureBiggerBullet;
		featureCoins = birdsNewArray.get(gamePreferences.getBirdsChosen()).featureCoin;
		buttonSprite1 = new Sprite(buttons,0,0,104,58);
		buttonSprite1.setSize(Gdx.graphics.getWidth() / 3, Gdx.graphics.getHeight()/10);
		buttonSprite1.setPosition(Gdx.graphics.getWidth()/3,Gdx.graphics.getHeight()/2);
		buttonSprite2 = new Sprite(buttons,0,0,104,58);
		buttonSprite2.setSize(Gdx.graphics.getWidth() / 3, Gdx.graphics.getHeight()/10);
		buttonSprite2.setPosition(Gdx.graphics.getWidth()/3,Gdx.graphics.getHeight()/2);
		keyLostSprite = new Sprite(buttons,0,500,103,58);
		keyLostSprite.setSize(Gdx.graphics.getWidth() / 3, Gdx.graphics.getHeight()/10);
		keyLostSprite.setPosition(Gdx.graphics.getWidth()/3,Gdx.graphics.getHeight()/2);
		upButton = new Sprite(buttons,0,174,104,58);
		upButton.setSize(buttonSprite1.getWidth()/1.4f, buttonSprite1.getHeight()/1.4f);
		upButton.setPosition(Gdx.graphics.getWidth()-upButton.getWidth(),0);
		enemyArray = new Array<Enemy>();
		bloodArray =new Array<Blood>();
		circleArray = new Array<Sprite>();
		for(t = 0; t < 32;t++)
		{
			circleArray.add(new Sprite(buttons,0,232,104,58));
		}
		// All 32 circle sprites are squares one fifth of the screen width, since both sides come
		// from the width.
		for(t = 0; t < circleArray.size;t++)
		{
			circleArray.get(t).setSize(Gdx.graphics.getWidth() / 5f, Gdx.graphics.getWidth()/5f);
		}
		lostLevel = 1;
		this.setScreen(new MainMenuScreen(this));
	}
	/**
	 * Moves the key icon to 1.4 coin-heights below the coin icon on every call, so any change to
	 * the coin icon's position also moves the key. Each count is drawn to the right of its icon.
	 */
	public void drawCoinsAndKeys( SpriteBatch bat)
	{
		keySpriteIs.setPosition( 0, coinSpriteIs.getY() -coinSpriteIs.getHeight()*1.4f);
		coinSpriteIs.draw(bat);
		keySpriteIs.draw(bat);
		font.draw(bat," x " + gamePreferences.getCountCoins(),coinSpriteIs.getX() + coinSpriteIs.getWidth(),coinSpriteIs.getY() +coinSpriteIs.getHeight()/1.2f);
		font.draw(bat," x " + gamePreferences.getCountKeys(),keySpriteIs.getX() + keySpriteIs.getWidth(),keySpriteIs.getY() + keySpriteIs.getHeight()/1.2f);

	}
	/**
	 * Removes coins that the bird touches or that have moved past the left edge (x below 0). Only
	 * coins still at x 0 or more pay out and play the sound. After a removal, the next coin shifts
	 * into slot t, and the loop moves on without checking it in this call.
	 */
	public void birdOverlapsCoin()
	{
		for(int t =0;t < coinArray.size;t++)
		{
			if(bird.rectangle.overlaps(coinArray.get(t).rectangle)||(coinArray.get(t).sprite.getX() <0)) {
				if (!(coinArray.get(t).sprite.getX() < 0))
				{
					if(canPlay)coin.play();
					gamePreferences.setCountCoins(gamePreferences.getCountCoins() + featureCoins);
					drawCoinFont = true;
					timeDrawCoin = TimeUtils.nanoTime();
				}
				coinArray.removeIndex(t);
			}
		}
	}
	/**
	 * MathUtils.random(int,int) includes both ends, so with randomRange at 2 a coin appears on
	 * about one call in three. It also needs no coin on screen and exactly one enemy.
	 */
	public void addCoin()
	{
		int t = MathUtils.random(0,randomRange);
		if (coinArray.size == 0 && t == 0 && enemyArray.size ==1 ) {
			// Needs at least two tubes. The coin sits a third of the way into tube 0, midway up
			// the gap between the top of tube 0 and the bottom of tube 1. For example, tube 0 at y
			// 100 and 300 tall, with tube 1 at y 600, puts the coin at y 500.
			coinArray.add(new Coin(this, tubesArray.get(0).sprite.getX() + tubesArray.get(0).sprite.getWidth() / 3f, tubesArray.get(0).sprite.getY() + tubesArray.get(0).sprite.getHeight() +
					(tubesArray.get(1).sprite.getY() - (tubesArray.get(0).sprite.getY() + tubesArray.get(0).sprite.getHeight()))/2));
		}
	}
	/**
	 * Only marks a bullet for deletion when it touches any tube; removing it is left to code that
	 * reads canDelete.
	 */
	public void InteractionTubesAndBullets()
	{
		for(int t =0;t< tubesArray.size;t++)
		{
			for(int u = 0;u< bulletArray.size;u++)
			{
				if(tubesArray.get(t).rectangle.overlaps(bulletArray.get(u).rectangle))bulletArray.get(u).canDelete = true;
			}
		}
	}
	public void InteractionLazerAndBird()
	{
		for(int t =0;t< enemyArray.size;t++)
		{
			// Only enemies with behaviour 3 are checked, and they use rectangle2 rather than
			// rectangle. A hit sets rotateTo 0, while a bullet hit sets 1.
			if(enemyArray.get(t).behaviour == 3) {
				if (enemyArray.get(t).rectangle2.overlaps(bird.rectangle)) {
					bird.isdead = true;
					bird.fromLazer = true;
					bird.rotateTo = 0;
				}
			}
		}
	}
	/**
	 * Reverses an enemy's vertical speed when it touches a tube. If it touches two tubes in one
	 * call, dy flips twice and ends unchanged.
	 */
	public void EnemyUpAndDown()
	{
		for(int t =0;t < tubesArray.size;t++)
		{
			for(int u =0;u < enemyArray.size;u++)
			{
				if(enemyArray.get(u).rectangle.overlaps(tubesArray.get(t).rectangle)) enemyArray.get(u).dy *=-1;
			}
		}
	}
	/**
	 * On contact, resets timeJump and sets isdead1. It also stops every tube by zeroing its dx,
	 * not just the tube that was hit.
	 */
	public void InteractionBirdTubes() {
		for (int t = 0; t < tubesArray.size; t++) {
			if (bird.rectangle.overlaps(tubesArray.get(t).rectangle)) {
				bird.timeJump = 0;
				if (bird.dy < 0) {
					// A negative speed is reversed and cut to 30%, so -10 becomes 3. A zero or
					// positive speed is left unchanged.
					bird.dy *= -0.3f;
				}
				bird.isdead1 = true;
				for (int u = 0; u < tubesArray.size; u++)
				{
					tubesArray.get(u).dx = 0;
				}
			}
		}
	}
	/**
	 * Does nothing until a bullet has hit the bird. Enemies that cannot fire keep jumping at the
	 * bird while timeOverlapsed is below 3, and switch to deadBehaviour once it is above 3. At
	 * exactly 3, neither branch runs.
	 */
	public void EnemyBehaviour2()
	{
		for(int t =0 ;t < enemyArray.size;t++)
		{
			if(enemyIS)
			{
				if(!enemyArray.get(t).canFire && enemyArray.get(t).timeOverlapsed<3f) enemyArray.get(t).JumpOnFlappy(bird);
				else if(!enemyArray.get(t).canFire && enemyArray.get(t).timeOverlapsed>3f) enemyArray.get(t).deadBehaviour = true;

			}
		}
	}
	public void InteractionBulletsAndBird()
	{
		for(int t = 0;t < bulletArray.size;t++)
		{
			// Besides killing the bird and flagging the bullet for deletion, a hit sets enemyIS,
			// which turns on EnemyBehaviour2.
			if (bulletArray.get(t).rectangle.overlaps(bird.rectangle))
			{
				enemyIS = true;
				bird.isdead = true;
				bulletArray.get(t).canDelete = true;
				bird.rotateTo = 1;
			}
		}
	}
}
