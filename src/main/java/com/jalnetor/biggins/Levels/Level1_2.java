package com.jalnetor.biggins.Levels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.jalnetor.biggins.Boss;
import com.jalnetor.biggins.Bullet;
import com.jalnetor.biggins.Enemy;
import com.jalnetor.biggins.GameOverScreen;
import com.jalnetor.biggins.MainFlappy;
import com.jalnetor.biggins.SaveScreen;
import com.jalnetor.biggins.Tubes;

/**
 * One level in two parts, switched by game.bossAtMoment. The normal part ends after 15 kills of
 * behaviour-1 enemies. It then opens a fresh Level1_2 with bossAtMoment set, where countEnemy1
 * starts at 15 and only the boss tubes are spawned.
 */
public class Level1_2 implements Screen {
    boolean addEnemy = true;//чи можна додати ворога
    Boss boss;//бос


    int level = 0;//команда закончено рівень

    long timeBullet = TimeUtils.nanoTime();//час створення 2 снаряду

    boolean tripleApp = false;//чи можно зявитись 3 текстурі

    int countOfKills = 0;//кількість вбитих ворогів

    boolean isBoss = false;//чи є бос

    boolean wasA = false;//чи була А частина

    int countEnemy1 = 0;//кількість зявлення 1 ворогів

    Sprite enemy1;//ворога

    /**
     * The last random upper-tube height, in pixels.
     */
    float height = 0;

    boolean wasBirdUpdated = false;//чи анимація входу героя була закончена

    boolean onPause = false;//чи батон пауза був нажат

    boolean canhitPlay = true;//чи можна програти звук удару
    final MainFlappy game;

    public Level1_2(MainFlappy game) {
        this.game = game;
        game.handler.showAds(true);
        game.randomRange = 0;
        game.enemyIS = false;
        game.countEnemy11 = 15;
        game.countEnemy22 = 0;
        game.countEnemy33 = 0;
        if (!game.bossAtMoment) {
            countEnemy1 = 0;
            // Music is restarted only when entering the normal part. On the boss entry the looping
            // track keeps playing.
            if (game.canMusic) {
                game.musicLevel.setPosition(0);
                game.musicLevel.play();
                game.musicLevel.setLooping(true);
                game.musicLevel.setVolume(0.6f);
            }
        } else {
            // Starting at 15 skips the random tube spawning (countEnemy1 < 15) and the normal-part
            // win check. The first tube spawn then takes the wasA branch that places the boss
            // tubes.
            countEnemy1 = 15;
            game.countEnemy11 = 0;
        }

        // The enemy icon is half the bird's size, placed in the top-left corner.
        enemy1 = new Sprite(game.enemyTexture, 275, 0, 262 , 280);
        enemy1.setSize((game.bird.sprite.getWidth() / 2), (game.bird.sprite.getHeight() / 2));
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());

        //створення героя
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * (-100) / 800, Gdx.graphics.getHeight() * 480 / 800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(),    game.bird.sprite.getY(),    game.bird.sprite.getWidth(),    game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;

        //створення труб
        float heightTubeUp = (Gdx.graphics.getHeight() / 800.0f) * MathUtils.random(100, 300);//висота труб
        game.tubesArray.add(new Tubes(game, 0, heightTubeUp));
        game.tubesArray.add(new Tubes(game, 1, 30.0f * Gdx.graphics.getHeight() / 800.0f + heightTubeUp));


        game.bird.sprite.setRotation(0);//повернути поворот спрайту

        game.bulletArray = new Array<Bullet>();//створення масиву для снарядів
        if (game.bossAtMoment) {
            // On the boss entry, the first tube may spawn no enemies.
            game.tubesArray.get(0).canEnemy = false;//чи можно ворогу з'явитись
            game.tubesArray.get(0).canEnemy1 = false;//чи можно ворогу 1 з'явитись
            game.tubesArray.get(0).canEnemy2 = false;//чи можно ворогу 2 з'явитись
        }
    }

    /**
     * Resumes the normal part with kills restored from game.countEnemy11. For example,
     * countEnemy11 = 6 gives countEnemy1 = 9, and the counter shows x6. height is in 800-unit
     * design space, scaled by screen height, with a 20-unit gap to the second tube.
     */
    public Level1_2(MainFlappy game,float height) {
        this.game = game;
        game.handler.showAds(true);
        game.randomRange = 1;
        game.enemyIS = false;
        countEnemy1 = 15 - game.countEnemy11;

        enemy1 = new Sprite(game.enemyTexture, 275, 0, 262 , 280);
        enemy1.setSize((game.bird.sprite.getWidth() / 2), (game.bird.sprite.getHeight() / 2));
        enemy1.setPosition(0, Gdx.graphics.getHeight() - enemy1.getHeight());

        //створення героя
        game.bird.sprite.setPosition(Gdx.graphics.getHeight() * (-100) / 800, Gdx.graphics.getHeight() * 480 / 800);
        game.bird.rectangle = new Rectangle(game.bird.sprite.getX(),    game.bird.sprite.getY(),    game.bird.sprite.getWidth(),    game.bird.sprite.getHeight());
        game.bird.x = game.bird.sprite.getX();
        game.bird.y = game.bird.sprite.getY();
        game.bird.dy = 0;
        game.bird.isdead = false;
        game.bird.isdead1 = false;

        //створення труб
        game.tubesArray.add(new Tubes(game, 0,    Gdx.graphics.getHeight() * (height) / 800.0f));
        game.tubesArray.add(new Tubes(game, 1,   Gdx.graphics.getHeight() * (height) / 800.0f + 20.0f * Gdx.graphics.getHeight() / 800.0f));


        game.bird.sprite.setRotation(0);//повернути поворот спрайту

        game.bulletArray = new Array<Bullet>();//створення масиву для снарядів
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {//задній буфер
        Gdx.gl.glClearColor(1, 0, 0, 1);//колір фону
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The batch is begun once per frame and must be ended exactly once. That happens in the
        // running branch, in the intro branch, or in Pause() when paused.
        game.batch.begin();//початок малювання зображення
        game.bgsprite.draw(game.batch);//фон
        for (int i=0;i< game.bulletArray.size;i++){//цикл для малюванняя снарядів
            game.bulletArray.get(i).sprite.draw(game.batch);
        }
        for (int i=0;i< game.coinArray.size;i++){//цикл для малювання монеток
            game.coinArray.get(i).sprite.draw(game.batch);
        }
        game.groundClass.sprite.draw(game.batch);//земля
        if (!wasBirdUpdated){
            game.bird.sprite.draw(game.batch);//матусечка
        }


        if (wasBirdUpdated && !onPause) {//якщо матусечка пройшла анимаці
            for (int i = 0; i< game.coinArray.size; i++){//цикл для логіки монет
                // Coins drift with the speed of the first tube, so tubesArray must not be empty
                // here.
                game.coinArray.get(i).update(game.tubesArray.get(0).dx);
            }
            for (int i = 0; i< game.bloodArray.size; i++){//цикл малювання крові
                game.bloodArray.get(i).sprite.draw(game.batch);
            }
            if (game.enemyArray.size > 0) {
                // The laser is drawn only for the first enemy, when its behaviour is 3 and timeBeh
                // is past 2.
                if (game.enemyArray.get(0).behaviour == 3 && game.enemyArray.get(0).timeBeh > 2) {//рисуем лазер
                    game.enemyArray.get(0).spriteLazer.draw(game.batch);
                }
            }

            for (int i = 0; i < game.tubesArray.size; i++) {
                game.tubesArray.get(i).draw();//цикл для малювання труб
                game.tubesArray.get(i).update();//цикл для логіки труб
            }

            game.fireSprite.draw(game.batch);//кнопка пукания
            game.bird.sprite.draw(game.batch);//отрисовка матусечки
            if (isBoss) {//если есть босс
                boss.sprite.draw(game.batch);//рисуем спрайт босса
                boss.healthSprite.draw(game.batch);//рисуем хр бара босса
                boss.healthSpriteRed.draw(game.batch);//рисуем красного бара здоровяка
            }
            for (int i = 0; i < game.enemyArray.size; i++) {
                game.enemyArray.get(i).sprite.draw(game.batch);//цикл для малювання ворогів
            }
            enemy1.draw(game.batch);//рисуем значек лявения врагов 1 левела
            game.drawCoinsAndKeys(game.batch);//рисуем счет монетоку и ключИ
            // The "+coins" text shows for 0.2 s (200,000,000 ns) after game.timeDrawCoin.
            if (game.drawCoinFont && TimeUtils.nanoTime() - game.timeDrawCoin < 200000000) {
                game.font.draw(game.batch, " + " + game.featureCoins, game.bird.sprite.getX() + game.bird.sprite.getWidth(), (game.bird.sprite.getY() + game.bird.sprite.getHeight() * 1.4f));
            } else if (TimeUtils.nanoTime() - game.timeDrawCoin > 200000000) {
                game.drawCoinFont = false;
            }
            if (!game.bossAtMoment) {//если нет босса
                game.font2.draw(game.batch, "7", (Gdx.graphics.getWidth() / game.posXFont2), (Gdx.graphics.getHeight() - (game.posYFont2) * Gdx.graphics.getHeight() / 800));//пишем уровень левела
            }
            else{//если есть босс
                game.font2.draw(game.batch, "8", (Gdx.graphics.getWidth() / game.posXFont2), (Gdx.graphics.getHeight() - (game.posYFont2) * Gdx.graphics.getHeight() / 800));
            }
            // The counter shows the remaining kills, 15 - countEnemy1, and never drops below x0.
            if (countEnemy1 <= 15) {//рисуем крестик после иконки и рисуем количество ещё оставшехся
                game.font.draw(game.batch, "x" + (15 - countEnemy1), (enemy1.getX() + enemy1.getWidth() * 1.1f), (enemy1.getY() + enemy1.getHeight() / 1.2f));
            }
            else {
                game.font.draw(game.batch, "x0", (enemy1.getX() + enemy1.getWidth() * 1.1f), (enemy1.getY() + enemy1.getHeight() / 1.2f));
            }




            game.stopSprite.draw(game.batch);

            game.batch.end();//закінчення відрисовки

            // Tube speed is reset to 200/800 of screen height each frame whenever no enemies
            // exist. Enemy updates below can still stop the tubes through game.enemyIS.
            for (int i = 0; i < game.tubesArray.size; i++) {//если врагов нет - трубы двигаются
                if (game.enemyArray.size == 0) {//если врагов нет
                    game.tubesArray.get(i).dx = Gdx.graphics.getHeight() * 200 / 800;//то трубы двигаются
                }
            }

            //логіка
            game.bird.update();//логика полёта и рисования
            // Gravity adds 24 per second to dy, which is about 0.4 per frame at 60 fps.
            game.bird.dy += (24) * (Gdx.graphics.getDeltaTime());//гравитация
            for (int i = 0; i < game.enemyArray.size; i++) {
                game.enemyArray.get(i).animation();//анимация еньемцё
            }
            for (int i = 0; i < game.enemyArray.size; i++) {//цикл для повідомлення ворогам туди йти
                // Every enemy is checked against the last tube, which is the one furthest to the
                // right.
                if (game.enemyArray.get(i).update(game.tubesArray.get(game.tubesArray.size - 1))) {//якщо преграда попереду
                    game.enemyIS = true;//то є
                }
            }
            // game.enemyIS stays true until an enemy is deleted or the boss dies. Until then, all
            // tubes stay stopped.
            if (game.enemyIS) {//если есть враг
                for (int i = 0; i < game.tubesArray.size; i++) {
                    game.tubesArray.get(i).dx = 0f;//останавливаем все трубы
                }
            }
            for (int i = 0; i < game.tubesArray.size; i++) {
                // Tubes are dropped once they pass -100/800 of screen height to the left.
                if (game.tubesArray.get(i).sprite.getX() < Gdx.graphics.getHeight() * (-100) / 800) {
                    game.tubesArray.removeIndex(i);
                }
            }

            //для интер
            //1.труб и бул 2 лаз и бирд  3.енюп логику и дати шанс на вбийство  4.бирд с трубами 5.Еньемец поведениё 2  6бул и бирд 7.Бирд & coin
            game.InteractionTubesAndBullets();      //1 интерактьтрубыинароком
            game.InteractionLazerAndBird();         //2 лаз и бирд
            game.EnemyUpAndDown();                  //3.енюп логику и дати шанс на вбийство
            game.InteractionBirdTubes();            //4.бирд с трубами
            game.EnemyBehaviour2();                 //5.Еньемец поведениё 2
            game.InteractionBulletsAndBird();       //6.бул и бирд
            game.birdOverlapsCoin();                //7.Бирд & coin


            //для логіки и для врагов и появлєниё трубы
            for (int i = 0; i < game.tubesArray.size; i++) {//цикл для прибавлєниё еньемцё
                // Each flag is consumed once, so a tube spawns at most one enemy. Enemies appear
                // at 650/480 of screen width, beyond the right edge.
                if (game.tubesArray.get(i).canEnemy) {//если возможно напавление
                    game.enemyArray.add(new Enemy(game, Gdx.graphics.getWidth() * 650 / 480, game.tubesArray.get(i).sprite.getY() + game.tubesArray.get(i).sprite.getHeight() + 7));//добавляем значё нового!!! еньемцё
                    game.tubesArray.get(i).canEnemy = false;//і еньемец делаєм нет!можно идти!
                }
            }
            // This stops at size - 1 because the enemy is placed between tube i and tube i + 1.
            for (int i = 0; i < game.tubesArray.size - 1; i++) {//цикл для прибавлєниё еньемцё
                if (game.tubesArray.get(i).canEnemy1) {//если возможно напавление
                    game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 1));//добавляем значё нового!!! еньемцё
                    game.tubesArray.get(i).canEnemy1 = false;//і еньемец делаєм нет!можно идти!
                }
            }
            for (int i = 0; i < game.tubesArray.size - 1; i++) {//цикл для прибавлєниё еньемцё
                if (game.tubesArray.get(i).canEnemy1) {//если возможно напавление
                    if (game.enemyArray.size < 2 && tripleApp) {//если врагов меньше 2 и трубы тройные
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 1));//добавляем значё нового!!! еньемцё
                    }
                    game.tubesArray.get(i).canEnemy1 = false;//і еньемец делаєм нет!можно идти!
                }
                // A flying enemy is added only when no other enemy exists.
                if (game.tubesArray.get(i).canEnemy2) {//если возможно напавление
                    if (game.enemyArray.size < 1) {//если врагов нет
                        game.enemyArray.add(new Enemy(game, game.tubesArray.get(i), game.tubesArray.get(i + 1), 1));//добавляем значё нового!!! еньемцё
                    }
                    game.tubesArray.get(i).canEnemy2 = false;//і еньемец делаєм нет!можно идти!
                }
            }
            for (int i = 0; i < game.bulletArray.size; i++) {//цикл для удаленния снаряда
                for (int e = 0; e < game.enemyArray.size; e++) {//цикл для умерши еньемцов
                    if (game.bulletArray.get(i).InteractionEnemy(game.enemyArray.get(e))) {//пуля попала во врага
                        game.bulletArray.get(i).canDelete = true;//пуля может быть удалена
                    }
                }
            }

            if (game.bird.sprite.getY() < (Gdx.graphics.getHeight() + game.bird.sprite.getHeight())) {//если он в пределах экрана
                if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {
                    // Screen input Y runs top-down, while sprite Y runs bottom-up, hence height -
                    // getY(). A touch outside the fire button makes the bird jump, and a touch
                    // inside it fires.
                    if (!((Gdx.input.getX() > game.fireSprite.getX()) && (Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth()) && (Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY()) && ((Gdx.graphics.getHeight() - Gdx.input.getY()) < game.fireSprite.getY() + game.fireSprite.getHeight()))) {//если я нажал не на кнопку ПУКА
                        game.bird.Jump();//то лети пиздюк до неба
                        game.bird.jump = true;//говорим что он полетел
                    }
                }
            }

            if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE) && !game.bird.isdead && !game.bird.isdead1) {//если был нажат просторбел и он ещё не мертв
                // Space fires at a fixed 300. A touch fires at 300/480 of screen width.
                game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(),  300, 0,1));//цикл для добавлениё снаряда
            }
            if (Gdx.input.justTouched() && !game.bird.isdead && !game.bird.isdead1) {//если было касание и он ещё не мертв
                    if ((Gdx.input.getX() > game.fireSprite.getX()) && (Gdx.input.getX() < game.fireSprite.getX() + game.fireSprite.getWidth()) && (Gdx.graphics.getHeight() - Gdx.input.getY() > game.fireSprite.getY()) && ((Gdx.graphics.getHeight() - Gdx.input.getY()) < game.fireSprite.getY() + game.fireSprite.getHeight())){//если я нажал на кнопку ПУКА
                            game.fireSprite.setAlpha(1f);//то кнопка не зеленая,1,ы от ноля до единицы
                            //цикл для добавлениё снаряда
                            game.bulletArray.add(new Bullet(game, game.bird.sprite.getX() + game.bird.sprite.getWidth(), game.bird.sprite.getY(), Gdx.graphics.getWidth() * 300 / 480, 0,1));
                    }
            }

            else{
                // The fire button fades to 0.4 alpha on every frame without a touch, or while the
                // bird is dead.
                game.fireSprite.setAlpha(0.4f);//то кнопка зеленая,0.4,ы от ноля до единицы
            }

            for (int i = 0; i < game.bulletArray.size; i++) {//цикл обновлениё снаряда
                game.bulletArray.get(i).update();//цикл обновлениё снаряда
            }

            // A new set of tubes is spawned once the last tube moves left of 70/800 of screen
            // height. Below 15 kills it is a random pair or triple. Afterwards the boss tubes are
            // placed once, guarded by wasA.
            if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getX() < Gdx.graphics.getHeight() * 70 / 800) {//если пришло в пределы трубы
                if (!(countEnemy1 >= 15)) {//и если есть время спавнить врагов
                    // This gives 100..300 design units, which is 200..600 px at height 1600.
                    height = (Gdx.graphics.getHeight() / 800.0f) * MathUtils.random(100, 300);//случайно назначаем высоту верхней трубы
                    game.tubesArray.add(new Tubes(game, 0, height));//добавление нового объект класс труба
                    // A short upper tube (under 200/800 of height) becomes a triple. Its first
                    // tube gets either a shooting enemy (canEnemy) or a running one (canEnemy1),
                    // with a 50/50 chance.
                    if (game.tubesArray.get(game.tubesArray.size - 1).sprite.getHeight() < Gdx.graphics.getHeight() * 200 / 800)//если высота трубы меньше 200
                    {

                        game.tubesArray.add(new Tubes(game, height, 100));//добавление нового объект класс труба
                        game.tubesArray.add(new Tubes(game, 1, game.tubesArray.get(game.tubesArray.size - 1).sprite.getY() - Gdx.graphics.getHeight() / 5));//добавление нового объект класс труба
                        if (MathUtils.random(1, 2) == 1) {
                            // size - 3 is the first of the three tubes added just above.
                            game.tubesArray.get(game.tubesArray.size - 3).canEnemy = true;//для добавления еньемцё пукающего
                            game.tubesArray.get(game.tubesArray.size - 3).canEnemy1 = false;//то еньемец нпт
                        } else {
                            game.tubesArray.get(game.tubesArray.size - 3).canEnemy1 = true;//для добавления еньемцё бегающего
                            game.tubesArray.get(game.tubesArray.size - 3).canEnemy = false;//то еньемец нпт
                        }
                        tripleApp = true;//тройная труба
                    } else {
                        game.tubesArray.add(new Tubes(game, 1, height + 20.0f * Gdx.graphics.getHeight() / 800.0f));//добавление нового объект класс труба
                        tripleApp = false;//двойная труба
                    }
                }
                else if (!wasA){//если ещё не было части А
                    // The boss tubes sit at 300/800 of height. canBoss on the first of them
                    // triggers boss creation below, and all its enemy flags are cleared.
                    game.tubesArray.add(new Tubes(game, 0, 300 * Gdx.graphics.getHeight() / 800));//добавление нового объект класс труба
                    game.tubesArray.get(game.tubesArray.size - 1).upGo = true;//для того чтобы трубы из центра полетели в боков
                    game.tubesArray.get(game.tubesArray.size - 1).downGo = false;//для того чтобы трубы из центра полетели в бок
                    game.tubesArray.get(game.tubesArray.size - 1).canBoss = true;//для добавления босса
                    game.tubesArray.get(game.tubesArray.size - 1).canEnemy = false;//цикл для добавлениё еньемца пукостоящего
                    game.tubesArray.get(game.tubesArray.size - 1).canEnemy1 = false;//цикл для добавлениё еньемца бегающего
                    game.tubesArray.get(game.tubesArray.size - 1).canEnemy2 = false;//цикл для добавлениё еньемца летящего
                    game.tubesArray.add(new Tubes(game, 1, 300 * Gdx.graphics.getHeight() / 800));//добавление нового объект класс труба
                    game.enemyArray.clear();//удоление еньемцё и 1
                    wasA = true;//была а часть
                }
            }

            if (game.tubesArray.size > 1) {
                // size - 2 is the first of the last two tubes, so the boss is created once that
                // pair exists. canBoss is then cleared so the boss is made only once.
                if (game.tubesArray.get(game.tubesArray.size - 2).canBoss) {
                    game.enemyArray.clear();
                    boss = new Boss(game, Gdx.graphics.getWidth() * 650 / 480, game.tubesArray.get(0).sprite.getY(), 1);//создаем босца
                    game.enemyArray.clear();
                    isBoss = true;//чтобы бос был создан
                    //открываем первого босса
                    if (game.gamePreferences.getBossOpened() < 1) {
                        game.gamePreferences.setBossOpened(1);
                    }
                    game.bossOpened[0] = true;
                    game.tubesArray.get(game.tubesArray.size - 2).canBoss = false;//зопрещаем опять создавать босца
                    game.tubesArray.get(game.tubesArray.size - 2).canEnemy = false;//цикл для добавлениё еньемца пукостоящего
                    game.tubesArray.get(game.tubesArray.size - 2).canEnemy1 = false;//цикл для добавлениё еньемца бегающего
                    game.tubesArray.get(game.tubesArray.size - 2).canEnemy2 = false;//цикл для добавлениё еньемца летящего
                }
            }
            // The boss moves, fires and takes damage only on the boss entry (game.bossAtMoment).
            if (isBoss && game.bossAtMoment) {
                if (boss.update(game.tubesArray.get(game.tubesArray.size - 2))) {
                    game.enemyIS = true;
                }
                boss.animation();
                // The boss fires at most once per second (1,000,000,000 ns), and only after
                // boss.wasUpdated.
                if (TimeUtils.nanoTime() - boss.firetime > 1000000000 && boss.wasUpdated) { //если больше секунды не было выстрела
                    game.bulletArray.add(new Bullet(game, boss.sprite.getX(), boss.sprite.getY(),  Gdx.graphics.getWidth() * -300 / 480, -(300/boss.fire(game.bird.sprite.getX(), game.bird.sprite.getY())) * Gdx.graphics.getWidth() / 480,  game.bird.sprite.getWidth()/2, 2));//цикл для добавлениё снаряда
                    game.bulletArray.get(game.bulletArray.size - 1).fromBoss = true;//говорим что этот снаряд от босса
                    boss.firetime = TimeUtils.nanoTime();//оновляем время создания снаряда елекрселика
                }
                game.tubesArray.get(game.tubesArray.size - 2).tubeUpUPDownDown(game.tubesArray.get(game.tubesArray.size - 1));
                boss.GoUpAndDown(game.tubesArray.get(game.tubesArray.size - 2));//двигаем босса вверх-вниз
                for (int i = 0; i < game.bulletArray.size; i++) {//перебираем пули
                    if (game.bulletArray.get(i).rectangle.overlaps(boss.rectangle) && !game.bulletArray.get(i).fromBoss) {//если пуля не от босса попала в босса
                        game.bulletArray.get(i).canDelete = true;//пуля может быть удалена
                        // Each bird bullet that hits removes 1 + featurePower health. Boss bullets
                        // are skipped through fromBoss.
                        boss.health -= 1.0f + game.featurePower;//уменьшаем здоровьё босцу
                    }
                }


                if (boss.health <= 0) {//если здоровьё закончилось
                    boss.isDead = true;//босс мертв
                    game.enemyIS = false;//врагов больше нет
                    isBoss = false;//босс мертв
                    game.lostLevel = 8;//уровень выиграл
                    game.levelOpened[8] = true;//открываем следующий уровень
                    // Saved progress is only ever raised, never lowered.
                    if (game.gamePreferences.getLevelOpened() < 9) {//сохраняем за то что выиграл
                        game.gamePreferences.setLevelOpened(9);
                    }
                    dispose();//удаление всего лишнего
                    game.setScreen(new GameOverScreen(game));//победу ставлю
                }

            }
            if (!game.bossAtMoment) {//нет босца
                // On reaching 15 kills, progress is saved on every frame. The switch to the boss
                // part waits until the bird is a third of a tube width past the first tube.
                if (countEnemy1 >= 15) {
                    game.enemyIS = false;//врагов больше нет
                    game.lostLevel = 7;//выиграл
                    game.levelOpened[7] = true;//открываем следующий уровень
                    if (game.gamePreferences.getLevelOpened() < 8) {//сохраняем прогресс
                        game.gamePreferences.setLevelOpened(8);
                    }
                    if (game.tubesArray.size > 0) {
                        if (game.bird.sprite.getX() > game.tubesArray.get(0).sprite.getX() + game.tubesArray.get(0).sprite.getWidth() / 3) {
                            dispose();//удаляем всем поВОСТРЕБОВАННЫЙ МУСОР
                            game.bossAtMoment = true;//настоящий босец
                            // The new Level1_2 is built only after dispose() has run, so its
                            // constructor adds the boss-part tubes to an empty tubesArray.
                            game.setScreen(new Level1_2(game));//добавление босца
                        }

                    }
                }
            }


            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyIS) {//если есть еньемец
                    // The value from fire() is used below as a divisor for the bullet's vertical
                    // speed.
                    float tubeY = game.enemyArray.get(i).fire(game.bird.sprite.getX(), game.bird.sprite.getY());//для стрельбы еньемцов
                    if (!game.enemyArray.get(i).deadBehaviour) {//если они ещё не умерли
                        if (TimeUtils.nanoTime() - game.enemyArray.get(i).Time > game.enemyArray.get(i).fireTimeLong) { //если какое-то время не было выстрела
                            if (game.enemyArray.get(i).canFire) {//если еньемцё умеё стрелять
                                game.bulletArray.add(new Bullet(game,     //цикл для добавлениё снаряда
                                            game.enemyArray.get(i).sprite.getX() - (game.bird.sprite.getWidth()) / 3.35f,//ету странную цифру потому что пуля немного страно вылитажит и так я попол в точку
                                            game.enemyArray.get(i).sprite.getY(),
                                            Gdx.graphics.getWidth() * -300 / 480,//-300
                                                    -300 / tubeY * Gdx.graphics.getWidth() / 480, 2));
                            }
                            timeBullet = TimeUtils.nanoTime(); //обновляем время создания снаряда пуль
                            game.enemyArray.get(i).Time = TimeUtils.nanoTime();//обновляем время создания снаряда еньемцё
                        }
                    }
                }
            }
            for (int i = 0; i < game.enemyArray.size; i++) {
                if (game.enemyIS) {//если ест еньемец
                    game.enemyArray.get(i).Jumo();//переключаем еньемца в следущий алгоритм действий.
                }
            }

            // On a ground hit in the normal part with keys left, SaveScreen is shown without
            // dispose(), so the shared arrays keep their contents. canhitPlay keeps the hit sound
            // from repeating on every frame while on the ground.
            if (game.bird.rectangle.overlaps(game.groundClass.rectangle) && !game.bossAtMoment) {//если стукнулся
                if (canhitPlay && game.canPlay) {
                    game.hit.play();
                    canhitPlay = false;
                }
                game.lostLevel = 7;
                if (game.gamePreferences.getCountKeys()>0){
                    game.setScreen(new SaveScreen(game));
                } else {
                    dispose();//удаление всего лишнего
                    game.setScreen(new GameOverScreen(game));
                }
            } else if (game.bird.rectangle.overlaps(game.groundClass.rectangle) && game.bossAtMoment) {
                if (game.canPlay) game.hit.play();
                game.lostLevel = 8;//запоминаем уровень
                dispose();//удаление всего лишнего
                game.setScreen(new GameOverScreen(game));
            }

            if (game.bird.isdead) {//если матусеичка мертва
                game.bird.deadBehaviour();//то лети до обрыва(падаем)
            }
            for (int i = 0; i < game.enemyArray.size; i++) {//перебираем умишхи
                if (game.enemyArray.get(i).deadBehaviour) {//если они мертвые
                    game.enemyArray.get(i).deadBehaviour();//то тоже прийти до обрыва (падаты)
                }
            }
            for (int i = 0; i < game.enemyArray.size; i++) {//если вражина дошел до конца
                if (game.enemyArray.get(i).sprite.getX() > Gdx.graphics.getWidth() && game.enemyArray.get(i).deadBehaviour) {//он прошел до конца карты и он мертв
                    game.enemyArray.get(i).canDelete = true;//то его можно удалить
                }
            }
            for (int i = 0; i < game.bulletArray.size; i++) {//перебираем пули
                if (game.bulletArray.get(i).canDelete) {//если пуля выбрана для удоления
                    game.bulletArray.removeIndex(i--);//удоляем
                }
            }
            // Only deleted behaviour-1 enemies count toward the 15 and give a coin.
            // game.countEnemy11 is lowered as well, which lets the second constructor restore the
            // count.
            for (int i = 0; i < game.enemyArray.size; i++) {//перебираем еньемцов
                if (game.enemyArray.get(i).canDelete) {//если его можно удалить
                    countOfKills++;//у меня убюл +
                    if (game.enemyArray.get(i).behaviour == 1) {//если еньемец был первый
                        game.countEnemy11--;
                        countEnemy1++;
                        game.addCoin();
                    }
                    game.enemyArray.removeIndex(i--);//удоляем еньемца
                    if (game.canPlay) {
                        game.point.play();//мое убийство а не его
                    }
                    addEnemy = true;//можно добавить еньемца
                    game.enemyIS = false;//еньемца едалиии
                }
            }
            for (int i = 0; i< game.bloodArray.size; i++){
                if (game.bloodArray.get(i).candelete){
                    game.bloodArray.removeIndex(i);
                }
            }
        }

        else if (!wasBirdUpdated && !onPause){ //если анимация еще не была использована
            for (int i = 0; i < game.bulletArray.size; i++) {
                game.bulletArray.get(i).sprite.draw(game.batch);
            }

            game.batch.end();//закінчення відрисовки

            // The walk speed is 100/480 of screen width per second, so 200 px/s at width 960.
            game.bird.x += (Gdx.graphics.getWidth() * 100 / 480) * Gdx.graphics.getDeltaTime();
            game.bird.sprite.setPosition(game.bird.x, game.bird.y);
            game.bird.rectangle.setPosition(game.bird.sprite.getX(), game.bird.sprite.getY());
            game.bird.animate();
            // The entrance walk ends once the bird passes 40/800 of screen height (54 px at height
            // 1080). From then on the main logic runs.
            if (game.bird.sprite.getX() > (Gdx.graphics.getHeight() * 40 / 800)){
                wasBirdUpdated = true;
            }
        }
        if (onPause){
            Pause();
        }

        // The pause button is checked on every frame, including during the intro and while paused.
        // Escape also resumes.
        if (Gdx.input.justTouched()) {
            if ((Gdx.input.getX() > game.stopSprite.getX()) && (Gdx.input.getX() < game.stopSprite.getX() + game.stopSprite.getWidth()) && (Gdx.graphics.getHeight() - Gdx.input.getY() > game.stopSprite.getY()) && ((Gdx.graphics.getHeight() - Gdx.input.getY()) < game.stopSprite.getY() + game.stopSprite.getHeight())) {//если я нажал на кнопку паузы
                if (game.canPlay) {
                    game.buttonClick.play();
                }
                onPause = true;
            }
        }
        if (onPause){
            if (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)){
                onPause = false;
            }
        }
    }

    /**
     * Draws the frozen scene and the resume button on the batch that render() began, then ends
     * that batch. No positions are updated while paused.
     */
    public void Pause() {
        for (int i = 0; i < game.tubesArray.size; i++) {
            game.tubesArray.get(i).draw();//цикл для малювання труб
        }
        game.bird.sprite.draw(game.batch);//отрисовка матусечки
        if (isBoss) {//если есть босс
            boss.sprite.draw(game.batch);//рисуем спрайт босса
            boss.healthSprite.draw(game.batch);//рисуем хр бара босса
            boss.healthSpriteRed.draw(game.batch);//рисуем красного бара здоровяка
        }
        for (int i = 0; i < game.enemyArray.size; i++) {
            game.enemyArray.get(i).sprite.draw(game.batch);//цикл для малювання ворогів
        }
        for (int i = 0; i < game.bulletArray.size; i++) {//цикл для малюванняя снарядів
            game.bulletArray.get(i).sprite.draw(game.batch);
        }
        enemy1.draw(game.batch);//рисуем значек лявения врагов левела первого
        game.buttonSprite2.draw(game.batch);
        if (countEnemy1 <= 15) {
            game.font.draw(game.batch, "x" + (15 - countEnemy1), (enemy1.getX() + enemy1.getWidth() * 1.1f), (enemy1.getY() + enemy1.getHeight() / 1.2f));
        }else {
            game.font.draw(game.batch, "x0", (enemy1.getX() + enemy1.getWidth() * 1.1f), (enemy1.getY() + enemy1.getHeight() / 1.2f));
        }
        game.buttonSprite.draw(game.batch);

        game.batch.end();
            if (Gdx.input.justTouched()){
                if ((Gdx.input.getX() > game.buttonSprite2.getX()) && (Gdx.input.getX() < game.buttonSprite2.getX() + game.buttonSprite2.getWidth()) && (Gdx.graphics.getHeight() - Gdx.input.getY() > game.buttonSprite2.getY()) && ((Gdx.graphics.getHeight() - Gdx.input.getY()) < game.buttonSprite2.getY() + game.buttonSprite2.getHeight())) {//если я нажал на кнопку продолжения
                    if (game.canPlay) {
                        game.buttonClick.play();
                    }
                    onPause = false;
                }
            }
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
        game.enemyArray.clear();
        game.tubesArray.clear();
        game.bulletArray.clear();
        game.coinArray.clear();
    }
}
