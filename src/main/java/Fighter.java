/*
 * Runs one player-controlled fighter in a fight against game.boss. On each tick, update reads keys
 * through chooseAction, hands game.boss a reaction through updateOpponent, and then steps a state
 * machine keyed on state and Game.stage. That machine moves the fighter, advances its animation
 * frame and tests attack frames against the boss's box. Hits travel both ways through hitPending
 * flags: this code sets game.boss.hitPending when a strike connects, and consumes its own
 * hitPending at the end of update as knockback, a state change and damage by game.difficulty.
 * setState maps a state and stage to an image slot and starting frame, draw cuts that frame out of
 * heroImages using game.frameData, and loadImages must fill heroImages for the current stage
 * before draw runs.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Fighter
{
    /**
     * Chooses the boss's next action from game.difficulty and this fighter's state. update calls
     * this on every tick outside gameState 18, so while this fighter stays in one of the listed states
     * the boss receives a new action every tick. Nothing happens unless boss.health > 0, except in
     * the jump case at difficulty 0. Any exception is printed and ignored.
     */
    public final void updateOpponent()
    {
        // Each branch below ends in a return, so one call sets at most one boss action or boss
        // state. The catch keeps a failure in boss code from reaching update, which goes on to
        // move and animate this fighter in the same tick.
        try
        {
            // Difficulty picks a table of thresholds, and only 0, 1 and 2 have one; any other
            // value reaches the outer default and leaves the boss alone. Across the three tables
            // the first band's upper bound falls (55, 40, 20) and the band for action 9 starts
            // lower (80, 75, 70), so the ranges leading to action 0 shrink as difficulty rises.
            switch (game.difficulty)
            {
            case 0:
                // The switch is on this fighter's own state, so the boss reacts to whatever move
                // chooseAction or the state machine has just put this fighter in. States 0, 1, 5,
                // 9, 10, 12, 13 and 14 have no case here, fall through to the return and give the
                // boss no new action.
                switch (state)
                {
                case 3:
                    if (game.boss.health > 0)
                    {
                        // The tests run top to bottom and the first that holds returns. Each
                        // comparison calls Game.random on its own, so the two halves of one
                        // condition compare two different draws rather than one roll against a
                        // range. For example, a first draw of 30 and a second of 70 fails the "<
                        // 55" half, and control moves on to the next band.
                        if (Game.random(0, 100) > 0 && Game.random(0, 100) < 55)
                        {
                            game.boss.setAction((byte)0);
                            return;
                        }
                        if (Game.random(0, 100) > 55 && Game.random(0, 100) < 80)
                        {
                            // The action number itself comes from another draw, Game.random(1, 4),
                            // so in this band the boss's action can differ from tick to tick even
                            // while this fighter's state stays the same.
                            game.boss.setAction((byte)Game.random(1, 4));
                            return;
                        }
                        if (Game.random(0, 100) > 80 && Game.random(0, 100) < 100)
                        {
                            // The third band gives action 9 and is entered only when its two fresh
                            // draws come out above 80 and below 100.
                            game.boss.setAction((byte)9);
                            return;
                        }
                        // Reached only when none of the three bands held. Here the boss's state is
                        // written directly as 8 and setAction is not called for this path.
                        // Otherwise a further draw under 50 picks a random action, and if both of
                        // these draws miss, the boss is left unchanged this tick.
                        if (Game.random(0, 100) > 50)
                        {
                            game.boss.state = 8;
                            return;
                        }
                        if (Game.random(0, 100) < 50)
                        {
                            game.boss.setAction((byte)Game.random(1, 4));
                        }
                    }
                    return;

                // States 2 and 6 share one rule and, unlike the other cases, do not check
                // game.boss.health. A draw above 20 gives action 8, and anything else gives action
                // 4. Difficulties 1 and 2 have no case for these states, so there the boss gets no
                // new action while this fighter is in state 2 or 6.
                case 2:
                case 6:
                    if (Game.random(0, 100) > 20)
                    {
                        game.boss.setAction((byte)8);
                        return;
                    } else
                    {
                        game.boss.setAction((byte)4);
                        return;
                    }

                // Same band layout as state 3, but the middle band draws its action from
                // Game.random(2, 3), a narrower range than the 1 to 4 used for state 3.
                case 4:
                    if (game.boss.health > 0)
                    {
                        if (Game.random(0, 100) > 0 && Game.random(0, 100) < 55)
                        {
                            game.boss.setAction((byte)0);
                            return;
                        }
                        if (Game.random(0, 100) > 55 && Game.random(0, 100) < 80)
                        {
                            game.boss.setAction((byte)Game.random(2, 3));
                            return;
                        }
                        if (Game.random(0, 100) > 80 && Game.random(0, 100) < 100)
                        {
                            game.boss.setAction((byte)9);
                            return;
                        }
                        System.out.println("in here 1");
                        if (Game.random(0, 100) > 50)
                        {
                            game.boss.state = 8;
                            return;
                        }
                        if (Game.random(0, 100) < 50)
                        {
                            game.boss.setAction((byte)Game.random(1, 4));
                        }
                    }
                    return;

                // For state 7 the middle band draws its action from Game.random(2, 4), while the
                // first and third bands keep action 0 and action 9.
                case 7:
                    if (game.boss.health > 0)
                    {
                        if (Game.random(0, 100) > 0 && Game.random(0, 100) < 55)
                        {
                            game.boss.setAction((byte)0);
                            return;
                        }
                        if (Game.random(0, 100) > 55 && Game.random(0, 100) < 80)
                        {
                            game.boss.setAction((byte)Game.random(2, 4));
                            return;
                        }
                        if (Game.random(0, 100) > 80 && Game.random(0, 100) < 100)
                        {
                            game.boss.setAction((byte)9);
                            return;
                        }
                        if (Game.random(0, 100) > 50)
                        {
                            game.boss.state = 8;
                            return;
                        }
                        if (Game.random(0, 100) < 50)
                        {
                            game.boss.setAction((byte)Game.random(1, 4));
                        }
                    }
                    return;

                // For state 8 the middle band narrows further, to Game.random(3, 4).
                case 8:
                    if (game.boss.health > 0)
                    {
                        if (Game.random(0, 100) > 0 && Game.random(0, 100) < 55)
                        {
                            game.boss.setAction((byte)0);
                            return;
                        }
                        if (Game.random(0, 100) > 55 && Game.random(0, 100) < 80)
                        {
                            game.boss.setAction((byte)Game.random(3, 4));
                            return;
                        }
                        if (Game.random(0, 100) > 80 && Game.random(0, 100) < 100)
                        {
                            game.boss.setAction((byte)9);
                            return;
                        }
                        if (Game.random(0, 100) > 50)
                        {
                            game.boss.state = 8;
                            return;
                        }
                        if (Game.random(0, 100) < 50)
                        {
                            game.boss.setAction((byte)Game.random(1, 4));
                        }
                    }
                    return;

                // State 11 gets no random choice: while the boss has health, it is given action 0
                // on every tick that this fighter stays in state 11.
                case 11:
                    if (game.boss.health > 0)
                    {
                        game.boss.setAction((byte)0);
                    }
                    return;
                }
                // Reached for any state without a case above, which leaves the boss's current
                // action in place.
                return;

            // Difficulty 1 keeps the layout of difficulty 0 with thresholds 40 and 75 in place of
            // 55 and 80. The two fallback draws still split at 50, and states 2 and 6 get no case.
            case 1:
                switch (state)
                {
                case 3:
                    if (game.boss.health > 0)
                    {
                        if (Game.random(0, 100) > 0 && Game.random(0, 100) < 40)
                        {
                            game.boss.setAction((byte)0);
                            return;
                        }
                        if (Game.random(0, 100) > 40 && Game.random(0, 100) < 75)
                        {
                            game.boss.setAction((byte)Game.random(1, 4));
                            return;
                        }
                        if (Game.random(0, 100) > 75 && Game.random(0, 100) < 100)
                        {
                            game.boss.setAction((byte)9);
                            return;
                        }
                        if (Game.random(0, 100) > 50)
                        {
                            game.boss.state = 8;
                            return;
                        }
                        if (Game.random(0, 100) < 50)
                        {
                            game.boss.setAction((byte)Game.random(1, 4));
                        }
                    }
                    return;

                // State 4 at this difficulty again draws its middle-band action from
                // Game.random(2, 3).
                case 4:
                    if (game.boss.health > 0)
                    {
                        if (Game.random(0, 100) > 0 && Game.random(0, 100) < 40)
                        {
                            game.boss.setAction((byte)0);
                            return;
                        }
                        if (Game.random(0, 100) > 40 && Game.random(0, 100) < 75)
                        {
                            game.boss.setAction((byte)Game.random(2, 3));
                            return;
                        }
                        if (Game.random(0, 100) > 75 && Game.random(0, 100) < 100)
                        {
                            game.boss.setAction((byte)9);
                            return;
                        }
                        if (Game.random(0, 100) > 50)
                        {
                            game.boss.state = 8;
                            return;
                        }
                        if (Game.random(0, 100) < 50)
                        {
                            game.boss.setAction((byte)Game.random(1, 4));
                        }
                    }
                    return;

                case 7:
                    if (game.boss.health > 0)
                    {
                        if (Game.random(0, 100) > 0 && Game.random(0, 100) < 40)
                        {
                            game.boss.setAction((byte)0);
                            return;
                        }
                        if (Game.random(0, 100) > 40 && Game.random(0, 100) < 75)
                        {
                            game.boss.setAction((byte)Game.random(2, 4));
                            return;
                        }
                        if (Game.random(0, 100) > 75 && Game.random(0, 100) < 100)
                        {
                            game.boss.setAction((byte)9);
                            return;
                        }
                        if (Game.random(0, 100) > 50)
                        {
                            game.boss.state = 8;
                            return;
                        }
                        if (Game.random(0, 100) < 50)
                        {
                            game.boss.setAction((byte)Game.random(1, 4));
                        }
                    }
                    return;

                // At difficulty 1, states 7 and 8 both use Game.random(2, 4) for the middle band,
                // whereas difficulty 0 gives state 8 only 3 to 4.
                case 8:
                    if (game.boss.health > 0)
                    {
                        if (Game.random(0, 100) > 0 && Game.random(0, 100) < 40)
                        {
                            game.boss.setAction((byte)0);
                            return;
                        }
                        if (Game.random(0, 100) > 40 && Game.random(0, 100) < 75)
                        {
                            game.boss.setAction((byte)Game.random(2, 4));
                            return;
                        }
                        if (Game.random(0, 100) > 75 && Game.random(0, 100) < 100)
                        {
                            game.boss.setAction((byte)9);
                            return;
                        }
                        if (Game.random(0, 100) > 50)
                        {
                            game.boss.state = 8;
                            return;
                        }
                        if (Game.random(0, 100) < 50)
                        {
                            game.boss.setAction((byte)Game.random(1, 4));
                        }
                    }
                    return;

                case 11:
                    if (game.boss.health > 0)
                    {
                        game.boss.setAction((byte)0);
                    }
                    return;
                }
                return;

            // Difficulty 2 uses thresholds 20 and 70. Here state 4 takes its middle-band action
            // from Game.random(1, 4) like state 3, state 7 from 2 to 3, and state 8 from 3 to 4.
            case 2:
                switch (state)
                {
                case 3:
                    if (game.boss.health > 0)
                    {
                        if (Game.random(0, 100) > 0 && Game.random(0, 100) < 20)
                        {
                            game.boss.setAction((byte)0);
                            return;
                        }
                        if (Game.random(0, 100) > 20 && Game.random(0, 100) < 70)
                        {
                            game.boss.setAction((byte)Game.random(1, 4));
                            return;
                        }
                        if (Game.random(0, 100) > 70 && Game.random(0, 100) < 100)
                        {
                            game.boss.setAction((byte)9);
                            return;
                        }
                        if (Game.random(0, 100) > 50)
                        {
                            game.boss.state = 8;
                            return;
                        }
                        if (Game.random(0, 100) < 50)
                        {
                            game.boss.setAction((byte)Game.random(1, 4));
                        }
                    }
                    return;

                case 4:
                    if (game.boss.health > 0)
                    {
                        if (Game.random(0, 100) > 0 && Game.random(0, 100) < 20)
                        {
                            game.boss.setAction((byte)0);
                            return;
                        }
                        if (Game.random(0, 100) > 20 && Game.random(0, 100) < 70)
                        {
                            game.boss.setAction((byte)Game.random(1, 4));
                            return;
                        }
                        if (Game.random(0, 100) > 70 && Game.random(0, 100) < 100)
                        {
                            game.boss.setAction((byte)9);
                            return;
                        }
                        if (Game.random(0, 100) > 50)
                        {
                            game.boss.state = 8;
                            return;
                        }
                        if (Game.random(0, 100) < 50)
                        {
                            game.boss.setAction((byte)Game.random(1, 4));
                        }
                    }
                    return;

                case 7:
                    if (game.boss.health > 0)
                    {
                        if (Game.random(0, 100) > 0 && Game.random(0, 100) < 20)
                        {
                            game.boss.setAction((byte)0);
                            return;
                        }
                        if (Game.random(0, 100) > 20 && Game.random(0, 100) < 70)
                        {
                            game.boss.setAction((byte)Game.random(2, 3));
                            return;
                        }
                        if (Game.random(0, 100) > 70 && Game.random(0, 100) < 100)
                        {
                            game.boss.setAction((byte)9);
                            return;
                        }
                        if (Game.random(0, 100) > 50)
                        {
                            game.boss.state = 8;
                            return;
                        }
                        if (Game.random(0, 100) < 50)
                        {
                            game.boss.setAction((byte)Game.random(1, 4));
                        }
                    }
                    return;

                case 8:
                    if (game.boss.health > 0)
                    {
                        if (Game.random(0, 100) > 0 && Game.random(0, 100) < 20)
                        {
                            game.boss.setAction((byte)0);
                            return;
                        }
                        if (Game.random(0, 100) > 20 && Game.random(0, 100) < 70)
                        {
                            game.boss.setAction((byte)Game.random(3, 4));
                            return;
                        }
                        if (Game.random(0, 100) > 70 && Game.random(0, 100) < 100)
                        {
                            game.boss.setAction((byte)9);
                            return;
                        }
                        if (Game.random(0, 100) > 50)
                        {
                            game.boss.state = 8;
                            return;
                        }
                        if (Game.random(0, 100) < 50)
                        {
                            game.boss.setAction((byte)Game.random(1, 4));
                        }
                    }
                    return;

                case 11:
                    if (game.boss.health > 0)
                    {
                        game.boss.setAction((byte)0);
                    }
                    return;

                // Only difficulty 2's inner switch has an explicit default; in the other two, an
                // unmatched state reaches the return after the switch, with the same result.
                default:
                    return;
                }

            default:
                return;
            }
        }
        catch (Exception exception)
        {
            // The exception is printed and swallowed, so the caller cannot tell that no boss
            // action was chosen this tick.
            System.out.println("err in UpdateHeroForOppenent" + exception);
            return;
        }
    }

    /**
     * Advances this fighter by one tick, in this order: input and opponent choice (skipped in
     * game.gameState 18), camera, the state machine switched on state and then on Game.stage, and
     * finally any pending hit. Most inner switches handle only stages 0, 1, 2, 4 and 16; for any
     * other stage the fighter stays frozen in its state. Any exception is printed with the current
     * state and ends the tick early, which also skips clearing hitPending.
     */
    public final void update()
    {
        try
        {
            // In gameState 18 no keys are read and the boss gets no new action, but running animations
            // and pending hits are still processed.
            if (game.gameState != 18)
            {
                // chooseAction runs first so that updateOpponent sees the state the keys have just
                // put this fighter in. Swapping the two calls would make the boss react one tick
                // late to every new move.
                chooseAction();
                updateOpponent();
            }
            if (facing == 1)
            {
                // Sets game.cameraX to half the screen width minus the fighter's width, with the
                // width tripled when Game.playerCount is 2. For example, with Game.screenWidth 240
                // and width 40 this gives 120 - 40 = 80 with one player, or 120 - 120 = 0 with
                // two.
                game.cameraX = (Game.screenWidth >> 1) - width * (Game.playerCount != 2 ? 1 : 3);
            } else
            {
                game.cameraX = (Game.screenWidth >> 1) - width * (Game.playerCount != 2 ? 1 : 3);
            }
            // Most attack states below go back to state 0 by writing state, animFrame and frame
            // directly instead of calling setState. On those exits frameTick keeps whatever value
            // it had, and the idle slot is restored by hand for each stage.
            switch (state)
            {
            // State 0 stands on a two-frame loop. setState(0) leaves it at frame 0 with frameTick
            // 0, so the loop always starts from its first frame.
            case 0:
                switch (Game.stage)
                {
                case 0:
                    animFrame = 0;
                    // frameTick must climb past 3 before frame moves, so each of frames 0 and 1
                    // shows for four updates and the loop repeats every eight updates.
                    frameTick++;
                    if (frameTick > 3)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    if (frame > 1)
                    {
                        frame = 0;
                    }
                    // Only stage 0 checks for leaving the ground while standing. State 6 is
                    // written directly with animFrame 1 and frame 2, and on the next update state
                    // 6's own stage-0 case replaces animFrame with 6 and starts counting frame up.
                    if (!Game.grounded)
                    {
                        animFrame = 1;
                        frame = 2;
                        state = 6;
                    }
                    // Round-loss test: the fighter carries on while its health is positive and
                    // either time remains or its health is not below the boss's. With roundTime 0,
                    // playerHealth 40 and boss health 60 the test fails, so this fighter goes to
                    // state 5 and the boss gets action 10. At 50 against 50 with no time left, it
                    // stays standing.
                    if (game.playerHealth > 0 && (game.roundTime > 0 || game.playerHealth >= game.boss.health))
                    {
                        break;
                    }
                    // After this the fighter is in state 5, whose case only advances frames, so
                    // the test is not repeated and setState plays sound 2 a single time.
                    setState((byte)5);
                    game.boss.setAction((byte)10);
                    break;

                case 1:
                    animFrame = 22;
                    frameTick++;
                    if (frameTick > 3)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    if (frame > 1)
                    {
                        frame = 0;
                    }
                    if (game.playerHealth > 0 && (game.roundTime > 0 || game.playerHealth >= game.boss.health))
                    {
                        break;
                    }
                    setState((byte)5);
                    game.boss.setAction((byte)10);
                    break;

                case 2:
                    animFrame = 33;
                    frameTick++;
                    if (frameTick > 3)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    if (frame > 1)
                    {
                        frame = 0;
                    }
                    if (game.playerHealth > 0 && (game.roundTime > 0 || game.playerHealth >= game.boss.health))
                    {
                        break;
                    }
                    setState((byte)5);
                    game.boss.setAction((byte)10);
                    break;

                case 4:
                    animFrame = 44;
                    frameTick++;
                    if (frameTick > 3)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    if (frame > 1)
                    {
                        frame = 0;
                    }
                    if (game.playerHealth > 0 && (game.roundTime > 0 || game.playerHealth >= game.boss.health))
                    {
                        break;
                    }
                    setState((byte)5);
                    game.boss.setAction((byte)10);
                    break;

                case 16:
                    animFrame = 11;
                    frameTick++;
                    if (frameTick > 3)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    if (frame > 1)
                    {
                        frame = 0;
                    }
                    if (game.playerHealth > 0 && (game.roundTime > 0 || game.playerHealth >= game.boss.health))
                    {
                        break;
                    }
                    setState((byte)5);
                    game.boss.setAction((byte)10);
                    break;
                }
                break;

            // State 1 is entered from chooseAction with speed 1 or -1, so x changes by 2 pixels
            // per update in that direction. At stage 0, frame advances on every update and loops 0
            // to 3.
            case 1:
                switch (Game.stage)
                {
                case 0:
                    frame++;
                    animFrame = 0;
                    if (frame > 3)
                    {
                        frame = 0;
                    }
                    x += 2 * speed;
                    if (!Game.grounded)
                    {
                        animFrame = 1;
                        frame = 2;
                        state = 6;
                    }
                    // Moving runs the same round-loss test as standing, so running out of time can
                    // end the round in the middle of a step.
                    if (game.playerHealth > 0 && (game.roundTime > 0 || game.playerHealth >= game.boss.health))
                    {
                        break;
                    }
                    setState((byte)5);
                    game.boss.setAction((byte)10);
                    break;

                // Stage 1 loops frames 0 to 6, one frame per update, and keeps the same 2-pixel
                // step.
                case 1:
                    frame++;
                    animFrame = 22;
                    if (frame > 6)
                    {
                        frame = 0;
                    }
                    x += 2 * speed;
                    if (!Game.grounded)
                    {
                        animFrame = 1;
                        frame = 2;
                        state = 6;
                    }
                    if (game.playerHealth > 0 && (game.roundTime > 0 || game.playerHealth >= game.boss.health))
                    {
                        break;
                    }
                    setState((byte)5);
                    game.boss.setAction((byte)10);
                    break;

                // From stage 2 onward, frame advances only every second update and wraps back to 3
                // instead of 0, giving the loop 3, 4, 5, 6. setState(1) starts this stage at frame
                // 3, so the loop never shows frames 0 to 2.
                case 2:
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    animFrame = 33;
                    if (frame > 6)
                    {
                        frame = 3;
                    }
                    x += 2 * speed;
                    if (!Game.grounded)
                    {
                        animFrame = 1;
                        frame = 2;
                        state = 6;
                    }
                    if (game.playerHealth > 0 && (game.roundTime > 0 || game.playerHealth >= game.boss.health))
                    {
                        break;
                    }
                    setState((byte)5);
                    game.boss.setAction((byte)10);
                    break;

                // Stage 4 loops frames 4 to 7, which matches setState(1)'s starting frame of 4 for
                // this stage.
                case 4:
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    animFrame = 44;
                    if (frame > 7)
                    {
                        frame = 4;
                    }
                    x += 2 * speed;
                    if (!Game.grounded)
                    {
                        animFrame = 1;
                        frame = 2;
                        state = 6;
                    }
                    if (game.playerHealth > 0 && (game.roundTime > 0 || game.playerHealth >= game.boss.health))
                    {
                        break;
                    }
                    setState((byte)5);
                    game.boss.setAction((byte)10);
                    break;

                // Stage 16 loops frames 4, 5 and 6 at two updates per frame.
                case 16:
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    animFrame = 11;
                    if (frame > 6)
                    {
                        frame = 4;
                    }
                    x += 2 * speed;
                    if (!Game.grounded)
                    {
                        animFrame = 1;
                        frame = 2;
                        state = 6;
                    }
                    if (game.playerHealth > 0 && (game.roundTime > 0 || game.playerHealth >= game.boss.health))
                    {
                        break;
                    }
                    setState((byte)5);
                    game.boss.setAction((byte)10);
                    break;
                }
                break;

            // State 2 is the rising part of a jump. Before entering it, chooseAction sets
            // moveLimit 3, moved 0 and moveDone false, and it may raise moveLimit to 5 while key 1
            // stays held. The rise ends once moved reaches moveLimit, and the next update hands
            // over to the falling state 6.
            case 2:
                switch (Game.stage)
                {
                case 0:
                    animFrame = 6;
                    // Stage 0 leaves through setState(6), which runs after the frame assignment
                    // and sets frame to 33 and frameTick to 0, so the fall starts from frame 33. y
                    // then grows by 6, half the 12-pixel step used while rising and falling.
                    if (moveDone && !Game.grounded)
                    {
                        frame = 31;
                        setState((byte)6);
                        y = y + 6;
                        break;
                    }
                    if (moveDone)
                    {
                        frame = 31;
                        setState((byte)6);
                        y = y + 6;
                        break;
                    }
                    // Worked trace with setState(2)'s starting frame 26 and moveLimit 3: updates
                    // take frame to 27 (rise, moved 1), 28 (no rise), 29 (moved 2) and 30 (moved
                    // 3, moveDone), so the fighter climbs 36 pixels over four updates. With
                    // moveLimit 5 the frame stops at 31 and two more rises follow, 60 pixels in
                    // all.
                    if (moved < moveLimit)
                    {
                        if (frame < 31)
                        {
                            frame++;
                            // The strike is tested only on the update when frame first becomes 30,
                            // and only if the boss's state is not 9. The box passed to
                            // Game.hitTest starts width pixels right of game.hero.x and 12 above
                            // game.hero.y. A hit sets game.boss.hitPending, plays sound 3 and adds
                            // a GameElement at an offset from the hero.
                            if (game.hero.frame == 30 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                            {
                                game.boss.hitPending = true;
                                game.playSound(3);
                                game.addElement(new GameElement(game.hero.x + 30, game.hero.y + 10, 0, 0, 0, 0, false, 17, 0, 0, game));
                            }
                        }
                        // Frame 28 is a hold: on that update the fighter neither rises nor counts
                        // a step, which stretches the rise by one update.
                        if (frame != 28)
                        {
                            y = y - 12;
                            moved++;
                        }
                        if (moved >= moveLimit)
                        {
                            moveDone = true;
                        }
                    }
                    break;

                // Stage 1 writes state 6 directly, so unlike stage 0 the frame stays at 32 and
                // frameTick is not reset when the fall begins.
                case 1:
                    animFrame = 28;
                    if (moveDone && !Game.grounded)
                    {
                        frame = 32;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moveDone)
                    {
                        frame = 32;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moved < moveLimit)
                    {
                        if (frame < 33)
                        {
                            frame++;
                            // At stage 1 the strike is tested on frame 33, reached on the third
                            // rising update from setState's start of 30. Besides state 9, it also
                            // skips a boss in state 4 or 3.
                            if (game.hero.frame == 33 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && (game.boss.state != 9 && game.boss.state != 4 && game.boss.state != 3))
                            {
                                game.boss.hitPending = true;
                                game.playSound(3);
                                game.addElement(new GameElement(game.hero.x + 65, game.hero.y - 8, 0, 0, 0, 0, false, 16, 0, 0, game));
                            }
                        }
                        if (frame != 30)
                        {
                            y = y - 12;
                            moved++;
                        }
                        if (moved >= moveLimit)
                        {
                            moveDone = true;
                        }
                    }
                    break;

                case 2:
                    animFrame = 39;
                    System.out.println("frame>>>>>>>" + frame);
                    if (moveDone && !Game.grounded)
                    {
                        frame = 30;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moveDone)
                    {
                        frame = 30;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moved < moveLimit)
                    {
                        // Stage 2 starts from frame 25 and stops advancing at 29, which is also
                        // its strike frame.
                        if (frame < 29)
                        {
                            frame++;
                            if (game.hero.frame == 29 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                            {
                                game.boss.hitPending = true;
                                game.playSound(3);
                                game.addElement(new GameElement(game.hero.x + 45, game.hero.y + 5, 0, 0, 0, 0, false, 17, 0, 0, game));
                            }
                        }
                        if (frame != 28)
                        {
                            y = y - 12;
                            moved++;
                        }
                        if (moved >= moveLimit)
                        {
                            moveDone = true;
                        }
                    }
                    break;

                case 4:
                    animFrame = 50;
                    if (moveDone && !Game.grounded)
                    {
                        frame = 30;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moveDone)
                    {
                        frame = 30;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moved < moveLimit)
                    {
                        // Stage 4 starts from 24, tops out at 28, strikes on 28 and pauses the
                        // climb on 26. Like stage 1, it ignores a boss in state 3, 4 or 9.
                        if (frame < 28)
                        {
                            frame++;
                            if (game.hero.frame == 28 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && (game.boss.state != 9 && game.boss.state != 4 && game.boss.state != 3))
                            {
                                game.boss.hitPending = true;
                                game.playSound(3);
                                game.addElement(new GameElement(game.hero.x + 58, game.hero.y - 10, 0, 0, 0, 0, false, 17, 0, 0, game));
                            }
                        }
                        if (frame != 26)
                        {
                            y = y - 12;
                            moved++;
                        }
                        if (moved >= moveLimit)
                        {
                            moveDone = true;
                        }
                    }
                    break;

                case 16:
                    animFrame = 17;
                    if (moveDone && !Game.grounded)
                    {
                        frame = 23;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moveDone)
                    {
                        frame = 23;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moved < moveLimit)
                    {
                        // Stage 16 starts at 22, so the strike check fires on the very first
                        // rising update, when frame becomes 23. The frame then stops at 24.
                        if (frame < 24)
                        {
                            frame++;
                            if (game.hero.frame == 23 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                            {
                                game.boss.hitPending = true;
                                game.playSound(3);
                                game.addElement(new GameElement(game.hero.x + 46, game.hero.y - 8, 0, 0, 0, 0, false, 18, 0, 0, game));
                            }
                        }
                        if (frame != 22)
                        {
                            y = y - 12;
                            moved++;
                        }
                        if (moved >= moveLimit)
                        {
                            moveDone = true;
                        }
                    }
                    break;
                }
                break;

            // State 3 comes from chooseAction through Game.random(3, 4) and plays one short strike
            // that ends back in state 0.
            case 3:
                switch (Game.stage)
                {
                case 0:
                    animFrame = 1;
                    // At stage 0 the frame climbs one per update from setState's 7. The strike
                    // frame 9 is therefore seen on exactly one update, and the move ends when
                    // frame passes 10, on the fourth update after it began.
                    frame++;
                    // The box width here is half the hero's width (width >> 1), for example 20 for
                    // a width of 40, narrower than the full width used by the jump strikes and
                    // states 7 and 8.
                    if (game.hero.frame == 9 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width >> 1, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        // This draw only chooses whether 18 or 17 is passed to GameElement; the
                        // hit itself is already flagged on the boss.
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 30, game.hero.y - 15, 0, 0, 0, 0, false, 18, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 30, game.hero.y - 15, 0, 0, 0, 0, false, 17, 0, 0, game));
                        }
                    }
                    if (frame > 10)
                    {
                        // Returning to 0 by direct writes gives the same frame and idle slot that
                        // setState(0) would set, but leaves frameTick as it is.
                        state = 0;
                        animFrame = 0;
                        frame = 0;
                    }
                    break;

                case 1:
                    animFrame = 23;
                    frame++;
                    if (game.hero.frame == 12 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width >> 1, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 60, game.hero.y - 15, 0, 0, 0, 0, false, 18, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 56, game.hero.y - 15, 0, 0, 0, 0, false, 17, 0, 0, game));
                        }
                    }
                    if (frame > 13)
                    {
                        state = 0;
                        animFrame = 22;
                        frame = 0;
                    }
                    break;

                case 2:
                    animFrame = 34;
                    // Stages 2, 4 and 16 advance frame only every second update, so the same frame
                    // span lasts twice as many updates.
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    // frame stays at 8 for two updates. Requiring frameTick == 0 limits the check
                    // to the first of them, when frame has just turned 8, so one strike flags the
                    // boss at most once.
                    if (game.hero.frame == 8 && frameTick == 0 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width >> 1, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 35, game.hero.y - 10, 0, 0, 0, 0, false, 17, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 52, game.hero.y - 10, 0, 0, 0, 0, false, 18, 0, 0, game));
                        }
                    }
                    if (frame > 9)
                    {
                        state = 0;
                        animFrame = 33;
                        frame = 0;
                    }
                    break;

                case 4:
                    animFrame = 45;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    // Stage 4 starts at 8 and strikes on 9, again only on the update where the
                    // frame changes. With two updates per frame, the move ends after six updates,
                    // when frame passes 10.
                    if (game.hero.frame == 9 && frameTick == 0 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width >> 1, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 60, game.hero.y - 15, 0, 0, 0, 0, false, 18, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 45, game.hero.y - 15, 0, 0, 0, 0, false, 17, 0, 0, game));
                        }
                    }
                    if (frame > 10)
                    {
                        state = 0;
                        animFrame = 44;
                        frame = 0;
                    }
                    break;

                case 16:
                    animFrame = 12;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    if (game.hero.frame == 8 && frameTick == 0 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width >> 1, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 35, game.hero.y - 10, 0, 0, 0, 0, false, 17, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 35, game.hero.y - 10, 0, 0, 0, 0, false, 18, 0, 0, game));
                        }
                    }
                    if (frame > 9)
                    {
                        state = 0;
                        animFrame = 11;
                        frame = 0;
                    }
                    break;
                }
                break;

            // State 4 is the other result of Game.random(3, 4). It mirrors state 3 with later
            // strike frames, and a landed hit here also sets Game.hitEffect.
            case 4:
                switch (Game.stage)
                {
                case 0:
                    animFrame = 2;
                    // From setState's 11 at stage 0, the frame reaches the strike frame 12 on the
                    // first update, and the move ends when it passes 13, after three updates.
                    frame++;
                    if (game.hero.frame == 12 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width >> 1, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 35, game.hero.y - 15, 0, 0, 0, 0, false, 16, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 30, game.hero.y - 15, 0, 0, 0, 0, false, 19, 0, 0, game));
                        }
                        Game.hitEffect = true;
                    }
                    if (frame > 13)
                    {
                        state = 0;
                        animFrame = 0;
                        frame = 0;
                    }
                    break;

                case 1:
                    animFrame = 24;
                    frame++;
                    if (game.hero.frame == 15 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width >> 1, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 65, game.hero.y - 15, 0, 0, 0, 0, false, 16, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 55, game.hero.y - 15, 0, 0, 0, 0, false, 19, 0, 0, game));
                        }
                        Game.hitEffect = true;
                    }
                    if (frame > 16)
                    {
                        state = 0;
                        animFrame = 22;
                        frame = 0;
                    }
                    break;

                case 2:
                    animFrame = 35;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    // Stage 2 starts at 10, strikes on 11 and ends once the frame passes 12, six
                    // updates after starting.
                    if (game.hero.frame == 11 && frameTick == 0 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width >> 1, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 60, game.hero.y - 15, 0, 0, 0, 0, false, 16, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 40, game.hero.y - 15, 0, 0, 0, 0, false, 19, 0, 0, game));
                        }
                        Game.hitEffect = true;
                    }
                    if (frame > 12)
                    {
                        state = 0;
                        animFrame = 33;
                        frame = 0;
                    }
                    break;

                case 4:
                    animFrame = 46;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    if (game.hero.frame == 12 && frameTick == 0 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width >> 1, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 60, game.hero.y, 0, 0, 0, 0, false, 18, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 45, game.hero.y, 0, 0, 0, 0, false, 17, 0, 0, game));
                        }
                        Game.hitEffect = true;
                    }
                    if (frame > 13)
                    {
                        state = 0;
                        animFrame = 44;
                        frame = 0;
                    }
                    break;

                case 16:
                    animFrame = 13;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    // Stage 16 narrows the box to an eighth of the hero's width (width >> 3), so a
                    // width of 40 gives a box 5 pixels wide.
                    if (game.hero.frame == 11 && frameTick == 0 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width >> 3, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 50, game.hero.y, 0, 0, 0, 0, false, 16, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 60, game.hero.y, 0, 0, 0, 0, false, 19, 0, 0, game));
                        }
                        Game.hitEffect = true;
                    }
                    if (frame > 12)
                    {
                        state = 0;
                        animFrame = 11;
                        frame = 0;
                    }
                    break;
                }
                break;

            // State 5 has no exit in this switch. Each update advances frame until it reaches the
            // stage's last frame and then holds it there. At stage 0, setState(5) starts at 22, so
            // frames 23, 24 and 25 follow and 25 stays.
            case 5:
                switch (Game.stage)
                {
                case 0:
                    animFrame = 5;
                    frame++;
                    if (frame > 25)
                    {
                        frame = 25;
                    }
                    break;

                case 1:
                    animFrame = 27;
                    frame++;
                    if (frame > 29)
                    {
                        frame = 29;
                    }
                    break;

                case 2:
                    animFrame = 38;
                    frame++;
                    if (frame > 24)
                    {
                        frame = 24;
                    }
                    break;

                case 4:
                    animFrame = 49;
                    frame++;
                    if (frame > 23)
                    {
                        frame = 23;
                    }
                    break;

                case 16:
                    animFrame = 16;
                    frame++;
                    if (frame > 21)
                    {
                        frame = 21;
                    }
                    break;
                }
                break;

            case 6:
                switch (Game.stage)
                {
                case 0:
                    // The only way back to standing is Game.grounded turning true. Until then
                    // state 6 adds 12 to y on every update, and y is not checked here.
                    if (Game.grounded)
                    {
                        // moveDone is cleared on landing so that a later rise does not end on its
                        // first update; chooseAction also clears it when it starts a jump from
                        // state 0.
                        frameTick++;
                        moveDone = false;
                        setState((byte)0);
                        frame = 0;
                        animFrame = 0;
                        frameTick = 0;
                        break;
                    }
                    frameTick = 0;
                    animFrame = 6;
                    if (frame < 32)
                    {
                        frame++;
                    } else
                    {
                        frame = 32;
                    }
                    y = y + 12;
                    break;

                case 1:
                    // Stages other than 0 land by writing state 0 and their idle slot directly.
                    // This gives the same end values as setState(0), since frameTick is cleared by
                    // hand.
                    if (Game.grounded)
                    {
                        frameTick++;
                        moveDone = false;
                        state = 0;
                        frame = 0;
                        animFrame = 22;
                        frameTick = 0;
                        break;
                    }
                    frameTick = 0;
                    animFrame = 28;
                    // While falling at stage 1 the frame is pinned to 31 instead of being
                    // animated, and y still grows by 12 per update.
                    frame = 31;
                    y = y + 12;
                    break;

                case 2:
                    if (Game.grounded)
                    {
                        frameTick++;
                        moveDone = false;
                        state = 0;
                        frame = 0;
                        animFrame = 33;
                        frameTick = 0;
                        break;
                    }
                    animFrame = 39;
                    frame = 30;
                    y = y + 12;
                    break;

                case 4:
                    if (Game.grounded)
                    {
                        frameTick++;
                        moveDone = false;
                        state = 0;
                        frame = 0;
                        animFrame = 44;
                        frameTick = 0;
                        break;
                    }
                    frameTick = 0;
                    animFrame = 50;
                    frame = 30;
                    y = y + 12;
                    break;

                case 16:
                    if (Game.grounded)
                    {
                        frameTick++;
                        moveDone = false;
                        state = 0;
                        frame = 0;
                        animFrame = 11;
                        frameTick = 0;
                        break;
                    }
                    frameTick = 0;
                    animFrame = 17;
                    frame = 23;
                    y = y + 12;
                    break;
                }
                break;

            // State 7 comes from key 16 when either health is 30 or below, or from the key 1
            // fallback. It plays one strike with a full-width box. At stage 0 it runs from 14 to
            // 17, strikes on 16 and ends on the fourth update.
            case 7:
                switch (Game.stage)
                {
                case 0:
                    animFrame = 3;
                    frame++;
                    if (game.hero.frame == 16 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 35, game.hero.y - 15, 0, 0, 0, 0, false, 17, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 45, game.hero.y - 15, 0, 0, 0, 0, false, 18, 0, 0, game));
                        }
                        Game.hitEffect = true;
                    }
                    if (frame > 17)
                    {
                        state = 0;
                        animFrame = 0;
                        frame = 0;
                    }
                    break;

                case 1:
                    animFrame = 25;
                    frame++;
                    // Stage 1 starts at 17, strikes on 20 and returns to standing when frame
                    // passes 21.
                    if (game.hero.frame == 20 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 70, game.hero.y - 19, 0, 0, 0, 0, false, 16, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 55, game.hero.y - 19, 0, 0, 0, 0, false, 19, 0, 0, game));
                        }
                        Game.hitEffect = true;
                    }
                    if (frame > 21)
                    {
                        state = 0;
                        animFrame = 22;
                        frame = 0;
                    }
                    break;

                case 2:
                    animFrame = 36;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    // Stage 2 starts at 13, strikes on 14 only on the update where the frame
                    // changes, and ends past 15.
                    if (game.hero.frame == 14 && frameTick == 0 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 45, game.hero.y - 10, 0, 0, 0, 0, false, 17, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 60, game.hero.y - 10, 0, 0, 0, 0, false, 18, 0, 0, game));
                        }
                        Game.hitEffect = true;
                    }
                    if (frame > 15)
                    {
                        state = 0;
                        animFrame = 33;
                        frame = 0;
                    }
                    break;

                case 4:
                    animFrame = 47;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    if (game.hero.frame == 15 && frameTick == 0 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 70, game.hero.y, 0, 0, 0, 0, false, 16, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 50, game.hero.y, 0, 0, 0, 0, false, 19, 0, 0, game));
                        }
                        Game.hitEffect = true;
                    }
                    if (frame > 16)
                    {
                        state = 0;
                        animFrame = 44;
                        frame = 0;
                    }
                    break;

                case 16:
                    animFrame = 14;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    if (game.hero.frame == 14 && frameTick == 0 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 50, game.hero.y + 15, 0, 0, 0, 0, false, 16, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 50, game.hero.y + 15, 0, 0, 0, 0, false, 19, 0, 0, game));
                        }
                        Game.hitEffect = true;
                    }
                    if (frame > 15)
                    {
                        state = 0;
                        animFrame = 11;
                        frame = 0;
                    }
                    break;
                }
                break;

            // State 8 is chosen by key 16 when both healths are above 30, or by the key 1
            // fallback. At stage 0 it runs 18 to 21, strikes on 20 and ends on the fourth update.
            case 8:
                switch (Game.stage)
                {
                case 0:
                    animFrame = 4;
                    frame++;
                    if (game.hero.frame == 20 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 35, game.hero.y + 15, 0, 0, 0, 0, false, 17, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 45, game.hero.y + 15, 0, 0, 0, 0, false, 18, 0, 0, game));
                        }
                        Game.hitEffect = true;
                    }
                    if (frame > 21)
                    {
                        state = 0;
                        animFrame = 0;
                        frame = 0;
                    }
                    break;

                case 1:
                    animFrame = 26;
                    frame++;
                    // Stage 1 strikes on 25 and ends once frame passes 25. From 22 it shows 23,
                    // 24, 25 (strike) and then 26, so the strike and the exit fall on consecutive
                    // updates.
                    if (game.hero.frame == 25 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 45, game.hero.y + 20, 0, 0, 0, 0, false, 17, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 70, game.hero.y + 20, 0, 0, 0, 0, false, 18, 0, 0, game));
                        }
                    }
                    if (frame > 25)
                    {
                        state = 0;
                        animFrame = 22;
                        frame = 0;
                    }
                    break;

                case 2:
                    animFrame = 37;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    if (game.hero.frame == 17 && frameTick == 0 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 45, game.hero.y - 10, 0, 0, 0, 0, false, 17, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 60, game.hero.y - 10, 0, 0, 0, 0, false, 18, 0, 0, game));
                        }
                    }
                    if (frame > 18)
                    {
                        state = 0;
                        animFrame = 33;
                        frame = 0;
                    }
                    break;

                case 4:
                    animFrame = 48;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    if (game.hero.frame == 18 && frameTick == 0 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 70, game.hero.y + 15, 0, 0, 0, 0, false, 16, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 50, game.hero.y + 15, 0, 0, 0, 0, false, 19, 0, 0, game));
                        }
                    }
                    if (frame > 19)
                    {
                        state = 0;
                        animFrame = 44;
                        frame = 0;
                    }
                    break;

                case 16:
                    animFrame = 15;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    if (game.hero.frame == 17 && frameTick == 0 && Game.hitTest(game.hero.x + game.hero.width, game.hero.y - 12, game.hero.width, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height) && game.boss.state != 9)
                    {
                        game.boss.hitPending = true;
                        game.playSound(3);
                        if (Game.random(0, 100) > 50)
                        {
                            game.addElement(new GameElement(game.hero.x + 35, game.hero.y + 15, 0, 0, 0, 0, false, 17, 0, 0, game));
                        } else
                        {
                            game.addElement(new GameElement(game.hero.x + 45, game.hero.y + 15, 0, 0, 0, 0, false, 18, 0, 0, game));
                        }
                    }
                    if (frame > 18)
                    {
                        state = 0;
                        animFrame = 11;
                        frame = 0;
                    }
                    break;
                }
                break;

            // State 9 has no strike check, and chooseAction reads no keys in it, so it simply
            // plays out. At stage 0 it starts at 35 and, with two updates per frame, ends when
            // frame passes 37, six updates later.
            case 9:
                switch (Game.stage)
                {
                case 0:
                    animFrame = 7;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    if (frame > 37)
                    {
                        state = 0;
                        animFrame = 0;
                        frame = 0;
                    }
                    break;

                case 1:
                    animFrame = 29;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    if (frame > 36)
                    {
                        state = 0;
                        animFrame = 22;
                        frame = 0;
                    }
                    break;

                case 2:
                    animFrame = 40;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    if (frame > 34)
                    {
                        state = 0;
                        animFrame = 33;
                        frame = 0;
                    }
                    break;

                case 4:
                    animFrame = 51;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    if (frame > 33)
                    {
                        state = 0;
                        animFrame = 44;
                        frame = 0;
                    }
                    break;

                case 16:
                    animFrame = 18;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    if (frame > 26)
                    {
                        state = 0;
                        animFrame = 11;
                        frame = 0;
                    }
                    break;
                }
                break;

            case 10:
                // Nothing in this case changes state, so every update while this fighter stays in
                // state 10 repeats it: game.tick and game.comboCount each grow by one, gameState
                // is set to 24, stateTimer to 48, and sound 1 plays again.
                game.tick++;
                switch (Game.stage)
                {
                case 0:
                    animFrame = 8;
                    game.gameState = 24;
                    game.playSound(1);
                    game.stateTimer = 48;
                    game.comboCount++;
                    break;

                case 1:
                    animFrame = 30;
                    game.gameState = 24;
                    game.playSound(1);
                    game.stateTimer = 48;
                    game.comboCount++;
                    break;

                case 2:
                    animFrame = 41;
                    game.gameState = 24;
                    game.playSound(1);
                    game.stateTimer = 48;
                    game.comboCount++;
                    break;

                case 4:
                    animFrame = 52;
                    game.gameState = 24;
                    game.playSound(1);
                    // Only stage 4 also clears game.recoverX when in this state.
                    game.recoverX = 0;
                    game.stateTimer = 48;
                    game.comboCount++;
                    break;

                case 16:
                    animFrame = 19;
                    game.gameState = 24;
                    game.playSound(1);
                    game.stateTimer = 48;
                    game.comboCount++;
                    break;
                }
                break;

            case 11:
                switch (Game.stage)
                {
                case 0:
                    animFrame = 9;
                    frameTick++;
                    // Stage 0 advances one frame every third update. From setState's 40, the
                    // projectile spawns on the advance to 41, and only once, because the check
                    // sits inside the advance block. The move ends when frame passes 42, nine
                    // updates in.
                    if (frameTick > 2)
                    {
                        frame++;
                        if (frame == 41)
                        {
                            // The projectile starts 20 pixels right of x when facing is positive,
                            // else 6, at y + 2. Its fifth argument is 24 times Game.cos(180)
                            // shifted right by 9 bits, negated and multiplied by facing so that
                            // its sign follows facing. The sixth argument is 24 times
                            // Game.sin(180) shifted the same way.
                            game.addElement(new GameElement(x + (facing > 0 ? 20 : 6), y + 2, 3, 3, -(24 * Game.cos(180) >> 9) * facing, 24 * Game.sin(180) >> 9, false, 1, 0, 0, game));
                            Game.hitEffect = true;
                        }
                        frameTick = 0;
                    }
                    if (frame > 42)
                    {
                        state = 0;
                        animFrame = 0;
                        frame = 0;
                    }
                    break;

                case 1:
                    animFrame = 31;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        // Stage 1 makes a box check instead of spawning anything. On the advance
                        // to frame 44 it tests a narrow box (width >> 4, 15 further right) against
                        // the boss, and a hit flags the boss without the state-9 test used
                        // elsewhere. Game.hitEffect is set on every frame advance, whether or not
                        // a hit lands.
                        if (game.hero.frame == 44 && Game.hitTest(game.hero.x + game.hero.width + 15, game.hero.y - 12, game.hero.width >> 4, game.hero.height, game.boss.x, game.boss.y, game.boss.width, game.boss.height))
                        {
                            game.addElement(new GameElement(game.hero.x + 55, game.hero.y + 15, 0, 0, 0, 0, false, 16, 0, 0, game));
                            game.boss.hitPending = true;
                        }
                        frameTick = 0;
                        Game.hitEffect = true;
                    }
                    if (frame > 45)
                    {
                        state = 0;
                        animFrame = 22;
                        frame = 0;
                    }
                    break;

                case 2:
                    animFrame = 42;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        if (frame == 41)
                        {
                            game.addElement(new GameElement(x + (facing > 0 ? 30 : 6), y + 3, 3, 3, -(24 * Game.cos(180) >> 9), 24 * Game.sin(180) >> 9, false, 1, 0, 0, game));
                            Game.hitEffect = true;
                        }
                        frameTick = 0;
                    }
                    // From setState's 39 this stage shows 40 and then 41, where the projectile
                    // spawns, and ends as soon as frame passes 41, so the spawn frame is its last.
                    if (frame > 41)
                    {
                        state = 0;
                        animFrame = 33;
                        frame = 0;
                    }
                    break;

                case 4:
                    animFrame = 53;
                    frameTick++;
                    if (frameTick > 2)
                    {
                        frame++;
                        // Stage 4 tests game.hero.frame after advancing. From setState's 37, frame
                        // 41 is the fourth advance, twelve updates in, and the move ends once
                        // frame passes 42.
                        if (game.hero.frame == 41)
                        {
                            game.addElement(new GameElement(x + (facing > 0 ? 34 : 6), y + 10, 3, 3, -(24 * Game.cos(180) >> 9) * facing, 24 * Game.sin(180) >> 9, false, 1, 0, 0, game));
                            Game.hitEffect = true;
                        }
                        frameTick = 0;
                    }
                    if (frame > 42)
                    {
                        state = 0;
                        animFrame = 44;
                        frame = 0;
                    }
                    break;

                case 16:
                    animFrame = 20;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    // This check runs on every update, and each frame lasts two updates. Only the
                    // update on which frame turns 37 has frameTick 0, so one projectile spawns.
                    if (game.hero.frame == 37 && frameTick == 0)
                    {
                        game.addElement(new GameElement(x + (facing > 0 ? 20 : 6), y + 2, 3, 3, -(24 * Game.cos(25) >> 9) * facing, 24 * Game.sin(25) >> 9, false, 1, 0, 0, game));
                        Game.hitEffect = true;
                    }
                    // From setState's 32 at stage 16, frame 37 is reached ten updates in, and the
                    // move ends when frame passes 38, fourteen updates after it began.
                    if (frame > 38)
                    {
                        state = 0;
                        animFrame = 11;
                        frame = 0;
                    }
                    break;
                }
                break;

            // State 12 is entered from the pending-hit code below while the fighter is not in
            // state 2 or 6. It plays out and returns to 0. Until it ends, each update checks
            // playerHealth and moves to state 5 once it is 0 or less.
            case 12:
                switch (Game.stage)
                {
                case 0:
                    animFrame = 10;
                    frame++;
                    // At stage 0, setState(12) starts at 43. Frames 44 and 45 each check health,
                    // and the update that reaches 46 returns to standing without checking.
                    if (frame > 45)
                    {
                        state = 0;
                        animFrame = 0;
                        frame = 0;
                    } else
                    if (game.playerHealth <= 0)
                    {
                        setState((byte)5);
                    }
                    break;

                case 1:
                    animFrame = 32;
                    frame++;
                    if (frame > 47)
                    {
                        state = 0;
                        animFrame = 22;
                        frame = 0;
                    } else
                    if (game.playerHealth <= 0)
                    {
                        setState((byte)5);
                    }
                    break;

                case 2:
                    animFrame = 43;
                    frame++;
                    if (frame > 44)
                    {
                        state = 0;
                        animFrame = 33;
                        frame = 0;
                    } else
                    if (game.playerHealth <= 0)
                    {
                        setState((byte)5);
                    }
                    break;

                case 4:
                    animFrame = 54;
                    frame++;
                    if (frame > 45)
                    {
                        state = 0;
                        animFrame = 44;
                        frame = 0;
                    } else
                    if (game.playerHealth <= 0)
                    {
                        setState((byte)5);
                    }
                    break;

                case 16:
                    animFrame = 21;
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    // At stage 16 this state advances every second update, so from setState's 39
                    // it lasts six updates, checking health on each of them.
                    if (frame > 41)
                    {
                        state = 0;
                        animFrame = 11;
                        frame = 0;
                    } else
                    if (game.playerHealth <= 0)
                    {
                        setState((byte)5);
                    }
                    break;
                }
                break;

            // State 13 climbs the same way as state 2, but with no strike check, and chooseAction
            // caps its moveLimit at 4. Each stage case here enters the fall by writing state 6
            // directly, so frameTick is kept.
            case 13:
                switch (Game.stage)
                {
                case 0:
                    animFrame = 6;
                    if (moveDone && !Game.grounded)
                    {
                        frame = 52;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moveDone)
                    {
                        frame = 52;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moved < moveLimit)
                    {
                        // Stage 0 starts at 46, stops at 51 and skips the rise on frame 50. It
                        // leaves with frame 52, which state 6's stage-0 case replaces with 32 on
                        // the next update.
                        if (frame < 51)
                        {
                            frame++;
                        }
                        if (frame != 50)
                        {
                            y = y - 12;
                            moved++;
                        }
                        if (moved >= moveLimit)
                        {
                            moveDone = true;
                        }
                    }
                    break;

                case 2:
                    animFrame = 28;
                    if (moveDone && !Game.grounded)
                    {
                        frame = 49;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moveDone)
                    {
                        frame = 49;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moved < moveLimit)
                    {
                        if (frame < 51)
                        {
                            frame++;
                        }
                        if (frame != 50)
                        {
                            y = y - 12;
                            moved++;
                        }
                        if (moved >= moveLimit)
                        {
                            moveDone = true;
                        }
                    }
                    break;

                case 3:
                    animFrame = 39;
                    if (moveDone && !Game.grounded)
                    {
                        frame = 51;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moveDone)
                    {
                        frame = 51;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moved < moveLimit)
                    {
                        if (frame < 48)
                        {
                            frame++;
                        }
                        if (frame != 46)
                        {
                            y = y - 12;
                            moved++;
                        }
                        if (moved >= moveLimit)
                        {
                            moveDone = true;
                        }
                    }
                    break;

                case 4:
                    animFrame = 50;
                    if (moveDone && !Game.grounded)
                    {
                        frame = 52;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moveDone)
                    {
                        frame = 52;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moved < moveLimit)
                    {
                        if (frame < 50)
                        {
                            frame++;
                        }
                        if (frame != 48)
                        {
                            y = y - 12;
                            moved++;
                        }
                        if (moved >= moveLimit)
                        {
                            moveDone = true;
                        }
                    }
                    break;

                case 16:
                    animFrame = 17;
                    if (moveDone && !Game.grounded)
                    {
                        frame = 43;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moveDone)
                    {
                        frame = 43;
                        state = 6;
                        y = y + 6;
                        break;
                    }
                    if (moved < moveLimit)
                    {
                        if (frame < 44)
                        {
                            frame++;
                        }
                        if (frame != 41)
                        {
                            y = y - 12;
                            moved++;
                        }
                        if (moved >= moveLimit)
                        {
                            moveDone = true;
                        }
                    }
                    break;
                }
                break;

            // State 14 moves the opposite way to state 1, x -= 2 * speed, using whatever speed the
            // last walk left (1 by default). With speed 1, x drops by 2 per update; after a walk
            // with speed -1, it grows instead. It has no round-loss test, and chooseAction ends it
            // when key 256 is released.
            case 14:
                switch (Game.stage)
                {
                case 0:
                    frame++;
                    animFrame = 0;
                    if (frame > 3)
                    {
                        frame = 0;
                    }
                    x -= 2 * speed;
                    if (!Game.grounded)
                    {
                        animFrame = 1;
                        frame = 2;
                        state = 6;
                    }
                    break;

                case 1:
                    frame++;
                    animFrame = 22;
                    if (frame > 6)
                    {
                        frame = 0;
                    }
                    x -= 2 * speed;
                    if (!Game.grounded)
                    {
                        animFrame = 1;
                        frame = 2;
                        state = 6;
                    }
                    break;

                case 2:
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    animFrame = 33;
                    if (frame > 6)
                    {
                        frame = 3;
                    }
                    x -= 2 * speed;
                    if (!Game.grounded)
                    {
                        animFrame = 1;
                        frame = 2;
                        state = 6;
                    }
                    break;

                case 4:
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    animFrame = 44;
                    if (frame > 7)
                    {
                        frame = 4;
                    }
                    x -= 2 * speed;
                    if (!Game.grounded)
                    {
                        animFrame = 1;
                        frame = 2;
                        state = 6;
                    }
                    break;

                case 16:
                    frameTick++;
                    if (frameTick > 1)
                    {
                        frame++;
                        frameTick = 0;
                    }
                    animFrame = 11;
                    if (frame > 6)
                    {
                        frame = 4;
                    }
                    x -= 2 * speed;
                    if (!Game.grounded)
                    {
                        animFrame = 1;
                        frame = 2;
                        state = 6;
                    }
                    break;
                }
                break;
            }
            // hitPending is resolved after the state machine, so it overrides any state chosen
            // above in the same update. The fighter is pushed back by 5 in x whatever its facing.
            if (hitPending)
            {
                if (facing == 1)
                {
                }
                x -= 5;
                // When not in state 2 or 6, a hit starts state 12 even if health is already gone;
                // state 12 then switches to 5 on its next update. In state 2 or 6, the fighter
                // goes straight to state 5 if playerHealth is already 0 or less, and otherwise is
                // sent into the fall.
                if (state != 2 && state != 6)
                {
                    setState((byte)12);
                } else
                if (game.playerHealth <= 0)
                {
                    setState((byte)5);
                } else
                {
                    setState((byte)6);
                }
                // Damage is 10, 8 or 6 by difficulty, and any other difficulty deals none. It is
                // taken after the state change, so the tests above see the health from before this
                // hit. Example at difficulty 0 with playerHealth 8 while standing: setState(12)
                // runs, health becomes -2, and on the next update state 12 sees this and calls
                // setState(5).
                if (hitCount == 0)
                {
                    switch (game.difficulty)
                    {
                    case 0:
                        game.playerHealth -= 10;
                        break;

                    case 1:
                        game.playerHealth -= 8;
                        break;

                    case 2:
                        game.playerHealth -= 6;
                        break;
                    }
                }
                // Both are cleared together, so each flagged hit is applied once. Damage is
                // skipped whenever hitCount is nonzero.
                hitPending = false;
                hitCount = 0;
            }
            return;
        }
        catch (Exception exception)
        {
            System.out.println("err in hero update>>" + state + " " + exception);
        }
    }

    /**
     * Draws this fighter at its current frame. An exception, such as a null slot in heroImages or
     * a frame past the end of game.frameData, is printed with the state, and nothing is drawn.
     */
    public final void draw(Graphics g)
    {
        try
        {
            // When hitCount is nonzero the fighter is not drawn, unless it is in state 5.
            if (hitCount == 0 || state == 5)
            {
                // frameData holds 8 ints per frame. Entries 0–3 are the source region x, y, width
                // and height inside heroImages[animFrame]. Entries 4–5 are the draw offset when
                // facing > 0, and 6–7 the offset otherwise. For frame 3 the region is entries 24
                // to 27 and the offset is 28,29 or 30,31. TRANS_NONE means the image is never
                // mirrored, so facing only selects the offset pair. MIDP treats anchor 0 as
                // TOP|LEFT.
                g.drawRegion(heroImages[animFrame], game.frameData[frame * 8], game.frameData[frame * 8 + 1], game.frameData[frame * 8 + 2], game.frameData[frame * 8 + 3], Sprite.TRANS_NONE, x + game.frameData[frame * 8 + (facing > 0 ? 4 : 6)], y + game.frameData[frame * 8 + (facing > 0 ? 5 : 7)], 0);
            }
            return;
        }
        catch (Exception exception)
        {
            System.out.println("err in hero draw>> " + state + exception);
        }
    }

    /**
     * Sets state to s and picks, for Game.stage, the image slot and starting frame, after first
     * resetting frameTick. For a stage other than 0, 1, 2, 4 or 16, or an s above 14, only
     * frameTick changes and state keeps its old value. The slot is usually the stage's base (0,
     * 22, 33, 44 or 11 for stages 0, 1, 2, 4, 16) plus an offset set by the state; for example,
     * state 3 at stage 2 gives 33 + 1 = 34.
     */
    public final void setState(byte s)
    {
        // Reset first so that a new animation starts its sub-frame count at 0, whichever branch
        // follows.
        frameTick = 0;
        switch (s)
        {
        case 0:
            switch (Game.stage)
            {
            case 0:
                state = s;
                animFrame = 0;
                frame = 0;
                break;

            case 1:
                state = s;
                animFrame = 22;
                frame = 0;
                break;

            case 2:
                state = s;
                animFrame = 33;
                frame = 0;
                break;

            case 4:
                state = s;
                animFrame = 44;
                frame = 0;
                break;

            case 16:
                state = s;
                animFrame = 11;
                frame = 0;
                break;
            }
            break;

        // States 1 and 14 share starting frames 2, 2, 3, 4 and 4 for stages 0, 1, 2, 4 and 16.
        // Each lies inside the loop that update runs for that stage.
        case 1:
            switch (Game.stage)
            {
            case 0:
                state = s;
                animFrame = 0;
                frame = 2;
                break;

            case 1:
                state = s;
                animFrame = 22;
                frame = 2;
                break;

            case 2:
                state = s;
                animFrame = 33;
                frame = 3;
                break;

            case 4:
                state = s;
                animFrame = 44;
                frame = 4;
                break;

            case 16:
                state = s;
                animFrame = 11;
                frame = 4;
                break;
            }
            break;

        // The starting frames for state 2 sit a few below the top frame update allows at each
        // stage (26 against 31 at stage 0), which leaves room for the climb, the hold and the
        // strike frame.
        case 2:
            switch (Game.stage)
            {
            case 0:
                state = s;
                animFrame = 6;
                frame = 26;
                break;

            case 1:
                state = s;
                animFrame = 28;
                frame = 30;
                break;

            case 2:
                state = s;
                animFrame = 39;
                frame = 25;
                break;

            case 4:
                state = s;
                animFrame = 50;
                frame = 24;
                break;

            case 16:
                state = s;
                animFrame = 17;
                frame = 22;
                break;
            }
            break;

        case 3:
            switch (Game.stage)
            {
            case 0:
                state = s;
                animFrame = 1;
                frame = 7;
                break;

            case 1:
                state = s;
                animFrame = 23;
                frame = 7;
                break;

            case 2:
                state = s;
                animFrame = 34;
                frame = 7;
                break;

            case 4:
                state = s;
                animFrame = 45;
                frame = 8;
                break;

            case 16:
                state = s;
                animFrame = 12;
                frame = 7;
                break;
            }
            break;

        case 4:
            switch (Game.stage)
            {
            case 0:
                state = s;
                animFrame = 2;
                frame = 11;
                break;

            case 1:
                state = s;
                animFrame = 24;
                frame = 14;
                break;

            case 2:
                state = s;
                animFrame = 35;
                frame = 10;
                break;

            case 4:
                state = s;
                animFrame = 46;
                frame = 11;
                break;

            case 16:
                state = s;
                animFrame = 13;
                frame = 10;
                break;
            }
            break;

        // Every entry into state 5 plays sound 2, so calling setState(5) again would replay the
        // sound and restart the frame.
        case 5:
            switch (Game.stage)
            {
            case 0:
                state = s;
                animFrame = 5;
                frame = 22;
                game.playSound(2);
                break;

            case 1:
                state = s;
                animFrame = 27;
                frame = 26;
                game.playSound(2);
                break;

            case 2:
                state = s;
                animFrame = 38;
                frame = 19;
                game.playSound(2);
                break;

            case 4:
                state = s;
                animFrame = 49;
                frame = 20;
                game.playSound(2);
                break;

            case 16:
                state = s;
                animFrame = 16;
                frame = 19;
                game.playSound(2);
                break;
            }
            break;

        case 6:
            switch (Game.stage)
            {
            case 0:
                state = s;
                animFrame = 6;
                frame = 33;
                break;

            case 1:
                state = s;
                animFrame = 28;
                frame = 31;
                break;

            case 2:
                state = s;
                animFrame = 39;
                frame = 30;
                break;

            case 4:
                state = s;
                animFrame = 50;
                frame = 31;
                break;

            case 16:
                state = s;
                animFrame = 17;
                frame = 23;
                break;
            }
            break;

        case 7:
            switch (Game.stage)
            {
            case 0:
                state = s;
                animFrame = 3;
                frame = 14;
                break;

            case 1:
                state = s;
                animFrame = 25;
                frame = 17;
                break;

            case 2:
                state = s;
                animFrame = 36;
                frame = 13;
                break;

            case 4:
                state = s;
                animFrame = 47;
                frame = 14;
                break;

            case 16:
                state = s;
                animFrame = 14;
                frame = 13;
                break;
            }
            break;

        case 8:
            switch (Game.stage)
            {
            case 0:
                state = s;
                animFrame = 4;
                frame = 18;
                break;

            case 1:
                state = s;
                animFrame = 26;
                frame = 22;
                break;

            case 2:
                state = s;
                animFrame = 37;
                frame = 16;
                break;

            case 4:
                state = s;
                animFrame = 48;
                frame = 17;
                break;

            case 16:
                state = s;
                animFrame = 15;
                frame = 16;
                break;
            }
            break;

        case 9:
            switch (Game.stage)
            {
            case 0:
                state = s;
                animFrame = 7;
                frame = 35;
                break;

            case 1:
                state = s;
                animFrame = 29;
                frame = 34;
                break;

            case 2:
                state = s;
                animFrame = 40;
                frame = 32;
                break;

            case 4:
                state = s;
                animFrame = 51;
                frame = 31;
                break;

            case 16:
                state = s;
                animFrame = 18;
                frame = 26;
                break;
            }
            break;

        case 10:
            switch (Game.stage)
            {
            case 0:
                state = s;
                animFrame = 8;
                frame = 39;
                break;

            case 1:
                state = s;
                animFrame = 30;
                frame = 39;
                break;

            case 2:
                state = s;
                animFrame = 41;
                frame = 36;
                break;

            case 4:
                state = s;
                animFrame = 52;
                frame = 35;
                break;

            case 16:
                state = s;
                animFrame = 19;
                frame = 30;
                break;
            }
            break;

        // Each entry into state 11 takes 50 from game.energy, at any stage. chooseAction checks
        // only that energy is above 0, so an energy of 30 becomes -20.
        case 11:
            switch (Game.stage)
            {
            case 0:
                state = s;
                animFrame = 9;
                frame = 40;
                game.energy -= 50;
                break;

            case 1:
                state = s;
                animFrame = 31;
                frame = 41;
                game.energy -= 50;
                break;

            case 2:
                state = s;
                animFrame = 42;
                frame = 39;
                game.energy -= 50;
                break;

            case 4:
                state = s;
                animFrame = 53;
                frame = 37;
                game.energy -= 50;
                break;

            case 16:
                state = s;
                animFrame = 20;
                frame = 32;
                game.energy -= 50;
                break;
            }
            break;

        // The starting frames for state 12 sit just below update's exit thresholds (43 against 45
        // at stage 0), which fixes how many updates the state lasts: three at stage 0, two at
        // stage 1.
        case 12:
            switch (Game.stage)
            {
            case 0:
                state = s;
                animFrame = 10;
                frame = 43;
                break;

            case 1:
                state = s;
                animFrame = 32;
                frame = 46;
                break;

            case 2:
                state = s;
                animFrame = 43;
                frame = 42;
                break;

            case 4:
                state = s;
                animFrame = 54;
                frame = 43;
                break;

            case 16:
                state = s;
                animFrame = 21;
                frame = 39;
                break;
            }
            break;

        case 13:
            switch (Game.stage)
            {
            case 0:
                state = s;
                animFrame = 6;
                frame = 46;
                break;

            case 1:
                state = s;
                animFrame = 32;
                frame = 48;
                break;

            case 2:
                state = s;
                animFrame = 39;
                frame = 45;
                break;

            case 4:
                state = s;
                animFrame = 50;
                frame = 50;
                break;

            case 16:
                state = s;
                animFrame = 17;
                frame = 42;
                break;
            }
            break;

        case 14:
            switch (Game.stage)
            {
            case 0:
                state = s;
                animFrame = 0;
                frame = 2;
                break;

            case 1:
                state = s;
                animFrame = 22;
                frame = 2;
                break;

            case 2:
                state = s;
                animFrame = 33;
                frame = 3;
                break;

            case 4:
                state = s;
                animFrame = 44;
                frame = 4;
                break;

            case 16:
                state = s;
                animFrame = 11;
                frame = 4;
                break;
            }
            break;
        }
    }

    /**
     * Turns key state into a state change. Only states 0, 1, 2, 6, 13 and 14 read keys, so every
     * other state plays out without input. Game.busy blocks the attack, jump and special choices,
     * but not walking.
     */
    private void chooseAction()
    {
        try
        {
            switch (state)
            {
            case 0:
                // The first chain is exclusive: whichever of keys 4, 64, 16 or 55 matches first
                // decides. Key 4 walks with speed 1 and key 64 with speed -1, the sign that update
                // multiplies the 2-pixel step by.
                if (Game.isPressed(4) || Game.wasPressed(4))
                {
                    setState((byte)1);
                    speed = 1;
                } else
                if (Game.isPressed(64) || Game.wasPressed(64))
                {
                    setState((byte)1);
                    speed = -1;
                } else
                if (Game.isPressed(16) || Game.wasPressed(16))
                {
                    // Key 16 draws once: a value under 30 gives state 9. Otherwise it gives state
                    // 8 when both the boss and this fighter have more than 30 health, and state 7
                    // if not. At exactly 30 health the fighter takes state 7.
                    if (Game.random(0, 100) < 30)
                    {
                        if (!Game.busy)
                        {
                            setState((byte)9);
                        }
                    } else
                    if (!Game.busy)
                    {
                        if (game.boss.health > 30 && game.playerHealth > 30)
                        {
                            setState((byte)8);
                        } else
                        {
                            setState((byte)7);
                        }
                    }
                } else
                if (Game.isPressed(55) && !Game.busy)
                {
                    setState((byte)9);
                }
                // This second chain is not joined to the first by else, so it runs even when the
                // first chain has already changed state, and the later setState wins. Holding keys
                // 4 and 1 with both healths above 30 first starts a walk with speed 1, then
                // replaces it with a jump that keeps that speed.
                if (Game.isPressed(256))
                {
                    // Key 256 uses two separate draws. Under 10 on the first gives state 14;
                    // otherwise a second draw above 10 gives state 3 or 4, and a second draw of 10
                    // or less changes nothing.
                    if (Game.random(0, 100) < 10)
                    {
                        if (!Game.busy)
                        {
                            setState((byte)14);
                        }
                    } else
                    if (Game.random(0, 100) > 10 && !Game.busy)
                    {
                        setState((byte)Game.random(3, 4));
                    }
                } else
                if (Game.isPressed(1))
                {
                    // Key 1 jumps only while both healths exceed 30. It sets moveLimit, moved,
                    // moveDone and facing after setState(2), since setState does not touch them.
                    // When either health is 30 or less, the key gives state 7 or 8 on a draw under
                    // 50, and state 3 or 4 otherwise.
                    if (game.boss.health > 30 && game.playerHealth > 30)
                    {
                        if (!Game.busy)
                        {
                            setState((byte)2);
                            moveLimit = 3;
                            moved = 0;
                            moveDone = false;
                            facing = 1;
                        }
                    } else
                    if (Game.random(0, 100) < 50)
                    {
                        if (!Game.busy)
                        {
                            setState((byte)Game.random(7, 8));
                        }
                    } else
                    if (!Game.busy)
                    {
                        setState((byte)Game.random(3, 4));
                    }
                } else
                if (Game.isPressed(1024) && game.energy > 0 && !Game.busy)
                {
                    setState((byte)11);
                }
                break;

            case 1:
                // Releasing either walk key, not only the one that started the walk, returns to
                // state 0.
                if (Game.wasReleased(4) || Game.wasReleased(64))
                {
                    setState((byte)0);
                    frame = 0;
                    frameTick = 0;
                }
                break;

            case 2:
                // Holding key 1 during the rise adds one step per update, up to 5. A held key
                // therefore lengthens the jump from 3 to at most 5 rises of 12 pixels, from 36 to
                // 60 pixels.
                if ((Game.wasPressed(1) || Game.isPressed(1)) && moveLimit < 5)
                {
                    moveLimit++;
                }
                break;

            case 13:
                // State 13 allows at most 4 steps, one fewer than state 2.
                if ((Game.wasPressed(1) || Game.isPressed(1)) && moveLimit < 4)
                {
                    moveLimit++;
                }
                break;

            case 6:
                // While falling, key 4 or 2 sets facing to 1; nothing in this method sets it to
                // any other value.
                if (Game.wasPressed(4) || Game.wasPressed(2))
                {
                    facing = 1;
                }
                break;

            case 14:
                // State 14 lasts only while key 256 is held; its release returns the fighter to
                // state 0 with frame and frameTick cleared.
                if (Game.wasReleased(256) || Game.wasReleased(256))
                {
                    setState((byte)0);
                    frame = 0;
                    frameTick = 0;
                }
                break;
            }
            return;
        }
        catch (Exception exception)
        {
            System.out.println("err in updateHero>>" + exception);
        }
    }

    /**
     * Shared game state. update, updateOpponent and setState read and write its boss, health,
     * energy, round, sound and element members, so it must be set, as the constructor does, before
     * the first update.
     */
    private Game game;
    /**
     * Rising subtracts 12 from y and falling adds to it, while draw adds per-frame offsets from
     * game.frameData to x and y.
     */
    public int x;
    public int y;
    /**
     * width and height feed the camera position and the strike boxes, which scale the width by
     * shifts of 1, 3 or 4.
     */
    public int width;
    public int height;
    /**
     * A value above 0 selects the first offset pair in draw and the right-hand spawn offset for
     * projectiles; any other value selects the other pair.
     */
    public byte facing = 1;
    /**
     * Set to 1 or -1 by chooseAction; it multiplies the 2-pixel step of states 1 and 14.
     */
    public byte speed = 1;
    /**
     * Indexes game.frameData in groups of eight ints (frame * 8). Each state moves it through its
     * own range, and setState sets its start.
     */
    public byte frame;
    /**
     * Counts updates within one frame for animations that hold each frame two to four updates;
     * setState zeroes it.
     */
    public byte frameTick;
    /**
     * moved counts 12-pixel rises in states 2 and 13, up to moveLimit, and moveDone turns true
     * when they meet, which triggers the fall on the next update.
     */
    public int moved;
    public int moveLimit;
    public boolean moveDone;
    /**
     * Read and cleared only at the end of update, where it applies knockback, a state change and
     * damage.
     */
    public boolean hitPending = false;
    /**
     * Gates damage and drawing: damage is applied, and the fighter drawn outside state 5, only
     * while it is 0.
     */
    private byte hitCount = 0;
    public boolean health = false;
    /**
     * The move code, 0 to 14, that update and chooseAction switch on. setState is the usual way to
     * change it, though update also writes it directly.
     */
    public byte state = 0;
    /**
     * The heroImages slot that draw cuts the current frame from.
     */
    public byte animFrame;
    /**
     * Static, so it is shared by every Fighter and replaced as a whole by each loadImages call.
     * Its 55 slots hold five stages of 11 images.
     */
    public static Image heroImages[];

    /**
     * facing is taken from the direction argument. x, y, width and height are stored as given.
     */
    public Fighter(int x, int y, int width, int height, int direction, int speed, boolean grounded, Game game)
    {
        this.game = game;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        facing = (byte)direction;
    }

    /**
     * Loads 11 images for Game.stage into that stage's slots (0 to 10, 22 to 32 or 33 to 43). For
     * any other stage every slot stays null. A failing Image.createImage stops the loading,
     * leaving the remaining slots null; draw then throws on those slots and prints its error. Call
     * this after Game.stage is set and before draw.
     */
    public static void loadImages()
    {
        try
        {
            // A fresh array on each call drops images from any earlier stage, so only the current
            // stage's slots are filled afterwards.
            heroImages = new Image[55];
            switch (Game.stage)
            {
            case 0:
                heroImages[0] = Image.createImage("/Lady1/h_st_run_1.png");
                heroImages[1] = Image.createImage("/Lady1/punch_1_1.png");
                heroImages[2] = Image.createImage("/Lady1/punch_1_2.png");
                heroImages[3] = Image.createImage("/Lady1/kick_1_1.png");
                heroImages[4] = Image.createImage("/Lady1/kick_1_2.png");
                heroImages[5] = Image.createImage("/Lady1/h_die_1.png");
                heroImages[6] = Image.createImage("/Lady1/jump_1.png");
                heroImages[7] = Image.createImage("/Lady1/h_def_1.png");
                heroImages[8] = Image.createImage("/Lady1/win_1.png");
                heroImages[9] = Image.createImage("/Lady1/powerup.png");
                heroImages[10] = Image.createImage("/Lady1/h_hurt.png");
                break;

            case 1:
                heroImages[22] = Image.createImage("/Figter3/h_st_run_1.png");
                heroImages[23] = Image.createImage("/Figter3/h_punch_1_1.png");
                heroImages[24] = Image.createImage("/Figter3/h_punch_1_2.png");
                heroImages[25] = Image.createImage("/Figter3/h_kick_1_1.png");
                heroImages[26] = Image.createImage("/Figter3/h_kick_1_2.png");
                heroImages[27] = Image.createImage("/Figter3/h_die_1.png");
                heroImages[28] = Image.createImage("/Figter3/h_jump_1.png");
                heroImages[29] = Image.createImage("/Figter3/h_def_1.png");
                heroImages[30] = Image.createImage("/Figter3/win_1.png");
                heroImages[31] = Image.createImage("/Figter3/powerup.png");
                heroImages[32] = Image.createImage("/Figter3/hurt.png");
                break;

            case 2:
                heroImages[33] = Image.createImage("/Figter4/h_st_run_1.png");
                heroImages[34] = Image.createImage("/Figter4/h_punch_1_1.png");
                heroImages[35] = Image.createImage("/Figter4/h_punch_1_2.png");
                heroImages[36] = Image.createImage("/Figter4/h_kick_1_1.png");
                heroImages[37] = Image.createImage("/Figter4/h_kick_1_2.png");
                heroImages[38] = Image.createImage("/Figter4/h_die_1.png");
                heroImages[39] = Image.createImage("/Figter4/h_jump_1.png");
                heroImages[40] = Image.createImage("/Figter4/h_def_1.png");
                heroImages[41] = Image.createImage("/Figter4/win_1.png");
                heroImages[42] = Image.createImage("/Figter4/powerup.png");
                heroImages[43] = Image.createImage("/Figter4/hurt.png");
                break;
            }
            return;
        }
        catch (Exception exception)
        {
            System.out.println("Error in Hero Image Creation :" + exception);
        }
    }

}
