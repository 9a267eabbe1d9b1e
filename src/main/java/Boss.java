/*
 * Drives the computer-controlled opponent of game.hero. The constructor loads a sprite set and a
 * frame table chosen by the static Game.bossType. Each draw call then advances a state machine by
 * one tick before drawing the current frame. The tick switches on state and then on bossType: the
 * idle state measures the gap to the hero, pushes the two bodies apart, and every few ticks lets
 * chooseAttack pick a move, which setAction turns into a state, an image slot and a start frame.
 * Attack states step the frame to a fixed end, test reach on one frame and flag the hero as hit; a
 * pending hit on the boss is applied after the switch.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game.bossType is read on every tick and in setAction rather than stored, so every branch keys
 * off its current value. Types 0, 1, 2, 4 and 16 have branches. Any other value falls to the
 * default cases, which change nothing beyond the timer reset in setAction.
 */
public final class Boss {

    /**
     * Shared context: the boss reads and moves game.hero, reads the player's health, the round
     * clock and difficulty, and adds effect elements through it. The constructor also replaces
     * game.frameData, which draw reads.
     */
    private Game game;          // 게임 객체
    public int x;               // x 좌표
    public int y;               // y 좌표
    public int width;           // 너비
    public int height;          // 높이
    /**
     * Horizontal gap between the two centres, boss minus hero: x + width/2 - (hero.x +
     * hero.width/2). It is positive when the boss centre is right of the hero's. States 0 to 4 and
     * chooseAttack refresh it; state 6 only reads the last stored value.
     */
    public int distX;           // x 거리 차이
    /**
     * Difference of the raw y values, ignoring heights; every reach test compares its absolute
     * value with height >> 1.
     */
    public int distY;           // y 거리 차이
    /**
     * Used both as a sign test (facing > 0 picks the right-facing draw offsets and spawn points)
     * and as a multiplier in states 7 and 8. A facing of 1 moves x by +3 per advance tick, and -1
     * moves it by -3.
     */
    public byte facing;         // 방향
    /**
     * Current action code 0 to 13, read by the outer switch in update. The file's own comments
     * label 0 idle, 1 to 4 punches and kicks, 5 death, 6 jump attack, 7 advance, 8 retreat, 9
     * defend, 10 win, 11 powerup, 12 hurt and 13 jump. setAction sets most codes, but 7 and 8 are
     * entered by assigning state directly.
     */
    public byte state;          // 행동 상태
    public boolean active;      // 활성 상태
    /**
     * Starts at 1, but the constructor overwrites it with stanceType. The hit handler sets it to
     * 0, and a value of 0 makes draw render the sprite whatever the blink test says.
     */
    public byte visible = 1;    // 가시성
    /**
     * This class changes it only in states 7 and 8, by +3*facing and -3*facing per tick, so it
     * holds a running total of advance steps minus retreat steps. chooseAttack offers ranged moves
     * only while its magnitude is below 768.
     */
    public int speedX;          // x 속도
    /**
     * This class only reads it: the ranged branch of chooseAttack requires it to be exactly 0.
     */
    public int speedY;          // y 속도
    /**
     * Index into the shared frame table, not a per-animation counter. Each action owns a range of
     * global frame numbers: setAction jumps to the start of the range and update steps it to a
     * fixed end. draw reads entries frame*8 to frame*8+7. As a byte it holds up to 127, above the
     * highest end frame of 53 used here.
     */
    public byte frame;          // 애니메이션 프레임
    /**
     * Sub-counter that slows frame stepping. States test frameTick > 1, > 2 or > 3, so frame
     * advances on every second, third or fourth call. setAction resets it to 0.
     */
    private byte frameTick;     // 애니메이션 프레임 틱
    /**
     * Set when the boss has been struck; this class only reads and clears it. At the end of update
     * it applies knockback, damage and the hurt or death action, then clears it.
     */
    public boolean hitPending = false;  // 피격 대기 상태
    public byte stance;         // 자세
    /**
     * Slot in images to draw from. Each boss type uses a block of eleven slots in the same action
     * order: 0 to 10 for type 0, 22 to 32 for type 1, 33 to 43 for type 2, 44 to 54 for type 4 and
     * 11 to 21 for type 16.
     */
    private byte animIndex;     // 애니메이션 인덱스
    /**
     * Counts idle ticks while state is 0 and gameState is not 18. On reaching 6 with the hero in
     * state 0 it triggers chooseAttack and is reset; setAction also zeroes it. As a byte it wraps
     * from 127 to -128 if never reset, and draw's blink test reads its parity.
     */
    public byte idleTimer;      // 대기 타이머
    /**
     * Starts at 100 and drops in the hit handler by 1 to 7 per hit, depending on difficulty and
     * the hero's state. It is a byte and can fall below zero, which every death check treats the
     * same as zero.
     */
    public byte health = 100;   // 체력
    /**
     * Fifty-five slots, room for five eleven-slot blocks. The constructor fills at most one block,
     * so the slots of other types stay null.
     */
    public Image[] images;      // 이미지 배열

    // 생성자
    public Boss(int x, int y, int w, int h, int dir, int stanceType, Game game) {
        // Game.bossType is read statically below, so it must already hold the wanted type before
        // construction. The same value then drives update, draw and setAction, and those slot and
        // frame numbers only line up with the resources loaded here.
        this.game = game;   // 게임 객체 저장
        this.x = x;         // x 좌표 저장
        this.y = y;         // y 좌표 저장
        width = w;          // 너비 저장
        height = h;         // 높이 저장
        // The byte cast keeps the low 8 bits, so small signed values such as 1 and -1 pass through
        // unchanged.
        facing = (byte) dir; // 방향 저장
        stance = (byte) stance; // 자세 저장
        // visible takes stanceType instead of its default of 1. draw treats only 0 specially, by
        // forcing the sprite to be drawn.
        visible = (byte) stanceType; // 가시성 저장
        
        // 이미지 로드
        try {
            // Allocated at full size for every type, so each type's fixed slot numbers index the
            // same array; slots that are not loaded are null.
            images = new Image[55]; // 이미지 배열 생성
            
            // Only types 0, 1 and 2 have loading branches here. Any other bossType loads no images
            // and leaves game.frameData as it was.
            switch (Game.bossType) {
                case 0:
                    // 보스 0 이미지 로드
                    images[0] = Image.createImage("/Lady1/h_st_run_1.png");
                    // Slot order inside each block is fixed: run, punch 1, punch 2, kick 1, kick
                    // 2, death, jump, defend, win, powerup, hurt. setAction maps action codes onto
                    // the block in this order.
                    images[1] = Image.createImage("/Lady1/punch_1_1.png");
                    images[2] = Image.createImage("/Lady1/punch_1_2.png");
                    images[3] = Image.createImage("/Lady1/kick_1_1.png");
                    images[4] = Image.createImage("/Lady1/kick_1_2.png");
                    images[5] = Image.createImage("/Lady1/h_die_1.png");
                    images[6] = Image.createImage("/Lady1/jump_1.png");
                    images[7] = Image.createImage("/Lady1/h_def_1.png");
                    images[8] = Image.createImage("/Lady1/win_1.png");
                    images[9] = Image.createImage("/Lady1/powerup.png");
                    images[10] = Image.createImage("/Lady1/h_hurt.png");
                    
                    // Each branch also installs its own frame table on the shared game object.
                    // draw indexes that table with the global frame numbers this type uses, so the
                    // table and the image block must come from the same branch.
                    game.frameData = Game.parseFrameData(Game.readResource("/ho")); // 프레임 데이터 로드
                    break;
                    
                case 1:
                    // 보스 1 이미지 로드
                    images[22] = Image.createImage("/Figter3/h_st_run_1.png");
                    images[23] = Image.createImage("/Figter3/h_punch_1_1.png");
                    images[24] = Image.createImage("/Figter3/h_punch_1_2.png");
                    images[25] = Image.createImage("/Figter3/h_kick_1_1.png");
                    images[26] = Image.createImage("/Figter3/h_kick_1_2.png");
                    images[27] = Image.createImage("/Figter3/h_die_1.png");
                    images[28] = Image.createImage("/Figter3/h_jump_1.png");
                    images[29] = Image.createImage("/Figter3/h_def_1.png");
                    images[30] = Image.createImage("/Figter3/win_1.png");
                    images[31] = Image.createImage("/Figter3/powerup.png");
                    images[32] = Image.createImage("/Figter3/hurt.png");
                    
                    game.frameData = Game.parseFrameData(Game.readResource("/h2")); // 프레임 데이터 로드
                    break;
                    
                case 2:
                    // 보스 2 이미지 로드
                    System.out.println("in here to read");
                    images[33] = Image.createImage("/Figter4/h_st_run_1.png");
                    images[34] = Image.createImage("/Figter4/h_punch_1_1.png");
                    images[35] = Image.createImage("/Figter4/h_punch_1_2.png");
                    images[36] = Image.createImage("/Figter4/h_kick_1_1.png");
                    images[37] = Image.createImage("/Figter4/h_kick_1_2.png");
                    images[38] = Image.createImage("/Figter4/h_die_1.png");
                    images[39] = Image.createImage("/Figter4/h_jump_1.png");
                    images[40] = Image.createImage("/Figter4/h_def_1.png");
                    images[41] = Image.createImage("/Figter4/win_1.png");
                    images[42] = Image.createImage("/Figter4/powerup.png");
                    images[43] = Image.createImage("/Figter4/hurt.png");
                    
                    game.frameData = Game.parseFrameData(Game.readResource("/h3")); // 프레임 데이터 로드
                    break;
            }
        } catch (Exception e) {
            // A failed load ends the try early. Slots after the failing one stay null, and if the
            // failure happens before parseFrameData, game.frameData keeps whatever table it held
            // before.
            System.out.println("err in boss image " + e); // 에러 메시지 출력
        }
    }

    // 보스 업데이트
    private void update() {
        // Everything runs inside one try, so an exception in any state branch skips the rest of
        // the tick, including the pending-hit handling at the end. update is called only from
        // draw, once per draw call, so every timing below is counted in draw calls.
        try {
            // 현재 상태에 따른 처리
            switch (state) {
                // Idle: the five type branches match except for animIndex and, for type 2, a
                // three-frame loop. Each tick they measure the gap, animate, separate the bodies,
                // maybe attack, react to the hero and finally check the round result.
                case 0: // 기본 상태
                    switch (Game.bossType) {
                        case 0:
                            // 플레이어와의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            // Example: boss x 120 and width 40 give a centre of 140; hero x 60 and
                            // width 30 give 75, so distX is 65 and the boss is to the right.
                            distY = y - game.hero.y;
                            animIndex = 0; // 애니메이션 인덱스 초기화
                            // frameTick counts 1 to 4. On the fourth call the frame steps and the
                            // counter resets, so each idle frame shows for four calls while frame
                            // alternates 0, 1, 0, 1.
                            frameTick++; // 프레임 틱 증가
                            if (frameTick > 3) {
                                frame++; // 프레임 증가
                                frameTick = 0; // 프레임 틱 초기화
                            }
                            if (frame > 1) {
                                frame = 0; // 프레임 초기화
                            }
                            // While game.gameState is 18 the timer is frozen, so chooseAttack
                            // cannot fire through this path.
                            if (game.gameState != 18) {
                                idleTimer++; // 대기 타이머 증가
                            }
                            // This pushes the hero out of the boss rectangle. distX and distY were
                            // computed before this call, so the checks below use the positions
                            // from before the push.
                            resolveCollision(); // 충돌 해결
                            // Because idleTimer is incremented first, this fires on the sixth
                            // counted tick while the hero is in state 0. chooseAttack may change
                            // state, and the reset keeps the next attempt six ticks away.
                            if (game.hero.state == 0 && idleTimer > 5) {
                                chooseAttack(); // 공격 선택
                                idleTimer = 0; // 대기 타이머 초기화
                            }
                            // Each Game.random call below is its own roll. In the else-if chain, the
                            // second test is a new draw, so both branches can fail and the state
                            // stays idle.
                            if (game.hero.state == 1) {
                                // With the hero in state 1 and hero.speed at -1, a single roll
                                // splits evenly between advancing (state set directly) and
                                // setAction with a code from Game.random(1, 4).
                                if (game.hero.speed == -1) {
                                    if (Game.random(0, 100) > 50) {
                                        state = 7; // 전진
                                    } else {
                                        setAction((byte) Game.random(1, 4)); // 랜덤 공격
                                    }
                                } else if (Game.random(0, 100) > 50) {
                                    setAction((byte) 0); // 기본 자세로 변경
                                } else if (Game.random(0, 100) < 50) {
                                    setAction((byte) Game.random(1, 4)); // 랜덤 공격
                                }
                            }
                            // Advance when the two are vertically aligned but further apart than
                            // hero.width + width/2. Example: height 80 gives a band of 40, and
                            // widths 30 and 40 give a threshold of 50, so the distX of 65 above
                            // sets state 7. This can override an attack picked earlier in the same
                            // tick.
                            if (Math.abs(distY) < height >> 1 && Math.abs(distX) > game.hero.width + width / 2) {
                                state = 7; // 전진
                            }
                            // When closer than hero.width + width/4 (30 + 10 = 40 in the example)
                            // and the hero is in any state but 0, the hero's updateOpponent runs.
                            if (game.hero.state != 0 && Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 4) {
                                game.hero.updateOpponent(); // 플레이어 업데이트
                            }
                            // These two checks come last, so a finished round overrides any
                            // movement or attack chosen above. setAction(10) also adds to
                            // game.bossWins.
                            if (game.playerHealth <= 0) {
                                setAction((byte) 10); // 승리 상태로 변경
                            }
                            // Once the round clock has run out, the boss loses only if the
                            // player's health is strictly higher; equal health leaves it idle.
                            if (game.roundTime <= 0 && game.playerHealth > health) {
                                setAction((byte) 5); // 죽음 상태로 변경
                            }
                            break;
                        // Types 1, 2, 4 and 16 repeat the type 0 idle logic, each starting from
                        // its own first image slot: 22, 33, 44 and 11.
                        case 1:
                            // 플레이어와의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 22; // 애니메이션 인덱스 초기화
                            frameTick++; // 프레임 틱 증가
                            if (frameTick > 3) {
                                frame++; // 프레임 증가
                                frameTick = 0; // 프레임 틱 초기화
                            }
                            if (frame > 1) {
                                frame = 0; // 프레임 초기화
                            }
                            if (game.gameState != 18) {
                                idleTimer++; // 대기 타이머 증가
                            }
                            resolveCollision(); // 충돌 해결
                            if (game.hero.state == 0 && idleTimer > 5) {
                                chooseAttack(); // 공격 선택
                                idleTimer = 0; // 대기 타이머 초기화
                            }
                            if (game.hero.state == 1) {
                                if (game.hero.speed == -1) {
                                    if (Game.random(0, 100) > 50) {
                                        state = 7; // 전진
                                    } else {
                                        setAction((byte) Game.random(1, 4)); // 랜덤 공격
                                    }
                                } else if (Game.random(0, 100) > 50) {
                                    setAction((byte) 0); // 기본 자세로 변경
                                } else if (Game.random(0, 100) < 50) {
                                    setAction((byte) Game.random(1, 4)); // 랜덤 공격
                                }
                            }
                            if (Math.abs(distY) < height >> 1 && Math.abs(distX) > game.hero.width + width / 2) {
                                state = 7; // 전진
                            }
                            if (game.hero.state != 0 && Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 4) {
                                game.hero.updateOpponent(); // 플레이어 업데이트
                            }
                            if (game.playerHealth <= 0) {
                                setAction((byte) 10); // 승리 상태로 변경
                            }
                            if (game.roundTime <= 0 && game.playerHealth > health) {
                                setAction((byte) 5); // 죽음 상태로 변경
                            }
                            break;
                        case 2:
                            // 플레이어와의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 33; // 애니메이션 인덱스 초기화
                            frameTick++; // 프레임 틱 증가
                            if (frameTick > 3) {
                                frame++; // 프레임 증가
                                frameTick = 0; // 프레임 틱 초기화
                            }
                            // Type 2 loops three idle frames, 0 to 2, so a full cycle takes twelve
                            // calls instead of eight.
                            if (frame > 2) {
                                frame = 0; // 프레임 초기화
                            }
                            if (game.gameState != 18) {
                                idleTimer++; // 대기 타이머 증가
                            }
                            resolveCollision(); // 충돌 해결
                            if (game.hero.state == 0 && idleTimer > 5) {
                                chooseAttack(); // 공격 선택
                                idleTimer = 0; // 대기 타이머 초기화
                            }
                            if (game.hero.state == 1) {
                                if (game.hero.speed == -1) {
                                    if (Game.random(0, 100) > 50) {
                                        state = 7; // 전진
                                    } else {
                                        setAction((byte) Game.random(1, 4)); // 랜덤 공격
                                    }
                                } else if (Game.random(0, 100) > 50) {
                                    setAction((byte) 0); // 기본 자세로 변경
                                } else if (Game.random(0, 100) < 50) {
                                    setAction((byte) Game.random(1, 4)); // 랜덤 공격
                                }
                            }
                            if (Math.abs(distY) < height >> 1 && Math.abs(distX) > game.hero.width + width / 2) {
                                state = 7; // 전진
                            }
                            if (game.hero.state != 0 && Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 4) {
                                game.hero.updateOpponent(); // 플레이어 업데이트
                            }
                            if (game.playerHealth <= 0) {
                                setAction((byte) 10); // 승리 상태로 변경
                            }
                            if (game.roundTime <= 0 && game.playerHealth > health) {
                                setAction((byte) 5); // 죽음 상태로 변경
                            }
                            break;
                        case 4:
                            // 플레이어와의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 44; // 애니메이션 인덱스 초기화
                            frameTick++; // 프레임 틱 증가
                            if (frameTick > 3) {
                                frame++; // 프레임 증가
                                frameTick = 0; // 프레임 틱 초기화
                            }
                            if (frame > 1) {
                                frame = 0; // 프레임 초기화
                            }
                            if (game.gameState != 18) {
                                idleTimer++; // 대기 타이머 증가
                            }
                            resolveCollision(); // 충돌 해결
                            if (game.hero.state == 0 && idleTimer > 5) {
                                chooseAttack(); // 공격 선택
                                idleTimer = 0; // 대기 타이머 초기화
                            }
                            if (game.hero.state == 1) {
                                if (game.hero.speed == -1) {
                                    if (Game.random(0, 100) > 50) {
                                        state = 7; // 전진
                                    } else {
                                        setAction((byte) Game.random(1, 4)); // 랜덤 공격
                                    }
                                } else if (Game.random(0, 100) > 50) {
                                    setAction((byte) 0); // 기본 자세로 변경
                                } else if (Game.random(0, 100) < 50) {
                                    setAction((byte) Game.random(1, 4)); // 랜덤 공격
                                }
                            }
                            if (Math.abs(distY) < height >> 1 && Math.abs(distX) > game.hero.width + width / 2) {
                                state = 7; // 전진
                            }
                            if (game.hero.state != 0 && Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 4) {
                                game.hero.updateOpponent(); // 플레이어 업데이트
                            }
                            if (game.playerHealth <= 0) {
                                setAction((byte) 10); // 승리 상태로 변경
                            }
                            if (game.roundTime <= 0 && game.playerHealth > health) {
                                setAction((byte) 5); // 죽음 상태로 변경
                            }
                            break;
                        case 16:
                            // 플레이어와의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 11; // 애니메이션 인덱스 초기화
                            frameTick++; // 프레임 틱 증가
                            if (frameTick > 3) {
                                frame++; // 프레임 증가
                                frameTick = 0; // 프레임 틱 초기화
                            }
                            if (frame > 1) {
                                frame = 0; // 프레임 초기화
                            }
                            if (game.gameState != 18) {
                                idleTimer++; // 대기 타이머 증가
                            }
                            resolveCollision(); // 충돌 해결
                            if (game.hero.state == 0 && idleTimer > 5) {
                                chooseAttack(); // 공격 선택
                                idleTimer = 0; // 대기 타이머 초기화
                            }
                            if (game.hero.state == 1) {
                                if (game.hero.speed == -1) {
                                    if (Game.random(0, 100) > 50) {
                                        state = 7; // 전진
                                    } else {
                                        setAction((byte) Game.random(1, 4)); // 랜덤 공격
                                    }
                                } else if (Game.random(0, 100) > 50) {
                                    setAction((byte) 0); // 기본 자세로 변경
                                } else if (Game.random(0, 100) < 50) {
                                    setAction((byte) Game.random(1, 4)); // 랜덤 공격
                                }
                            }
                            if (Math.abs(distY) < height >> 1 && Math.abs(distX) > game.hero.width + width / 2) {
                                state = 7; // 전진
                            }
                            if (game.hero.state != 0 && Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 4) {
                                game.hero.updateOpponent(); // 플레이어 업데이트
                            }
                            if (game.playerHealth <= 0) {
                                setAction((byte) 10); // 승리 상태로 변경
                            }
                            if (game.roundTime <= 0 && game.playerHealth > health) {
                                setAction((byte) 5); // 죽음 상태로 변경
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // Attack states share one pattern. They refresh the gap, step frame from the start
                // set by setAction, and test reach on one frame just before the end. On a hit they
                // flag the hero, play sound 3 and add an effect element. Punch 1 steps one frame
                // per call and returns to idle as soon as its end is reached, without waiting on
                // Game.busy.
                case 1: // 펀치 1
                    switch (Game.bossType) {
                        case 0:
                            // 보스와 플레이어 사이의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 1; // 애니메이션 설정 (펀치1)
                            // Type 0 trace: setAction starts at 7. Calls 1 to 3 give 8, 9 and 10,
                            // with the reach test on the call that reaches 9. Call 4 finds frame
                            // 10 and returns to idle.
                            if (frame < 10) {
                                frame++; // 애니메이션 프레임 진행
                                if (frame == 9) {
                                    // 공격 판정
                                    if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                        // A hero in state 9 takes no hit, and no effect is
                                        // spawned.
                                        if (game.hero.state != 9) {
                                            game.hero.hitPending = true; // 피격 대기 상태 설정
                                            game.playSound(3); // 효과 재생
                                            // One roll picks one of two effect elements, at hero.x
                                            // + 7 or hero.x - 20, with 18 or 17 as the eighth
                                            // constructor argument. Game.heroHit is set either
                                            // way.
                                            if (Game.random(0, 100) > 50) {
                                                // 타격 이펙트 생성
                                                game.addElement(new GameElement(
                                                    game.hero.x + 7,
                                                    game.hero.y - 15,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    false,
                                                    18,
                                                    0,
                                                    0,
                                                    game));
                                            } else {
                                                game.addElement(new GameElement(
                                                    game.hero.x - 20,
                                                    game.hero.y - 15,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    false,
                                                    17,
                                                    0,
                                                    0,
                                                    game));
                                            }
                                            // 피격 표시
                                            Game.heroHit = true;
                                        }
                                    }
                                }
                            } else {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 1:
                            // 보스와 플레이어 사이의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 23; // 애니메이션 설정 (펀치1)
                            // Type 1 trace: start 7, one frame per call. The call that reaches 12
                            // tests reach, 13 arrives on call 6, and call 7 returns to idle.
                            if (frame < 13) {
                                frame++; // 애니메이션 프레임 진행
                                if (frame == 12) {
                                    // 공격 판정
                                    if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                        if (game.hero.state != 9) {
                                            game.hero.hitPending = true; // 피격 대기 상태 설정
                                            game.playSound(3); // 효과 재생
                                            if (Game.random(0, 100) > 50) {
                                                // 타격 이펙트 생성
                                                game.addElement(new GameElement(
                                                    game.hero.x + 7,
                                                    game.hero.y - 15,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    false,
                                                    18,
                                                    0,
                                                    0,
                                                    game));
                                            } else {
                                                game.addElement(new GameElement(
                                                    game.hero.x - 20,
                                                    game.hero.y - 15,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    false,
                                                    17,
                                                    0,
                                                    0,
                                                    game));
                                            }
                                            // 피격 표시
                                            Game.heroHit = true;
                                        }
                                    }
                                }
                            } else {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 2:
                            // 보스와 플레이어 사이의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 34; // 애니메이션 설정 (펀치1)
                            // Type 2 trace: start 7. Call 1 reaches 8 and tests reach, call 2
                            // reaches 9, and call 3 returns to idle. Its effects sit lower, at
                            // hero.y - 7 and hero.y - 2.
                            if (frame < 9) {
                                frame++; // 애니메이션 프레임 진행
                                if (frame == 8) {
                                    // 공격 판정
                                    if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                        if (game.hero.state != 9) {
                                            game.hero.hitPending = true; // 피격 대기 상태 설정
                                            game.playSound(3); // 효과 재생
                                            if (Game.random(0, 100) > 50) {
                                                // 타격 이펙트 생성
                                                game.addElement(new GameElement(
                                                    game.hero.x + 7,
                                                    game.hero.y - 7,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    false,
                                                    18,
                                                    0,
                                                    0,
                                                    game));
                                            } else {
                                                game.addElement(new GameElement(
                                                    game.hero.x - 20,
                                                    game.hero.y - 2,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    false,
                                                    17,
                                                    0,
                                                    0,
                                                    game));
                                            }
                                            // 피격 표시
                                            Game.heroHit = true;
                                        }
                                    }
                                }
                            } else {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 4:
                            // 보스와 플레이어 사이의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 45; // 애니메이션 설정 (펀치1)
                            // Type 4 trace: setAction starts it at 8, so call 1 reaches 9 and
                            // tests reach, call 2 reaches 10, and call 3 returns to idle. Its
                            // effects use hero.y - 18.
                            if (frame < 10) {
                                frame++; // 애니메이션 프레임 진행
                                if (frame == 9) {
                                    // 공격 판정
                                    if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                        if (game.hero.state != 9) {
                                            game.hero.hitPending = true; // 피격 대기 상태 설정
                                            game.playSound(3); // 효과 재생
                                            if (Game.random(0, 100) > 50) {
                                                // 타격 이펙트 생성
                                                game.addElement(new GameElement(
                                                    game.hero.x + 7,
                                                    game.hero.y - 18,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    false,
                                                    18,
                                                    0,
                                                    0,
                                                    game));
                                            } else {
                                                game.addElement(new GameElement(
                                                    game.hero.x - 20,
                                                    game.hero.y - 18,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    false,
                                                    17,
                                                    0,
                                                    0,
                                                    game));
                                            }
                                            // 피격 표시
                                            Game.heroHit = true;
                                        }
                                    }
                                }
                            } else {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 16:
                            // 보스와 플레이어 사이의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 12; // 애니메이션 설정 (펀치1)
                            // Type 16 trace: start 7. Call 1 reaches 8 and tests reach, call 2
                            // reaches 9, and call 3 returns to idle.
                            if (frame < 9) {
                                frame++; // 애니메이션 프레임 진행
                                if (frame == 8) {
                                    // 공격 판정
                                    if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                        if (game.hero.state != 9) {
                                            game.hero.hitPending = true; // 피격 대기 상태 설정
                                            game.playSound(3); // 효과 재생
                                            if (Game.random(0, 100) > 50) {
                                                // 타격 이펙트 생성
                                                game.addElement(new GameElement(
                                                    game.hero.x + 7,
                                                    game.hero.y - 15,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    false,
                                                    18,
                                                    0,
                                                    0,
                                                    game));
                                            } else {
                                                game.addElement(new GameElement(
                                                    game.hero.x - 20,
                                                    game.hero.y - 15,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    false,
                                                    17,
                                                    0,
                                                    0,
                                                    game));
                                            }
                                            // 피격 표시
                                            Game.heroHit = true;
                                        }
                                    }
                                }
                            } else {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case 2: // 펀치 2
                    switch (Game.bossType) {
                        // Punch 2 steps frame only on every third call, through frameTick. It sets
                        // hero.hitPending but not Game.heroHit, and its two effects use arguments
                        // 16 and 19.
                        case 0:
                            // 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 2; // 애니메이션 설정 (펀치2)
                            // Type 0 trace: start 11. Call 3 reaches 12 and tests reach, call 6
                            // reaches 13, and from call 7 on the boss checks Game.busy.
                            if (frame < 13) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 진행
                                    if (frame == 12) {
                                        // 공격 판정
                                        if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                            if (game.hero.state != 9) {
                                                game.hero.hitPending = true; // 피격 대기 상태 설정
                                                game.playSound(3); // 효과 재생
                                                if (Game.random(0, 100) > 50) {                                                    // 타격 이펙트 생성
                                                    game.addElement(new GameElement(
                                                        game.hero.x + 7,
                                                        game.hero.y - 15,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        16,
                                                        0,
                                                        0,
                                                        game));
                                                } else {
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 20,
                                                        game.hero.y - 15,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        19,
                                                        0,
                                                        0,
                                                        game));
                                                }
                                            }
                                        }
                                    }
                                    // The counter resets only on a step, so each frame in this
                                    // branch lasts exactly three calls.
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            } else if (!Game.busy) {
                                // Punch 2 holds its last frame until Game.busy is false, then
                                // returns to idle.
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 1:
                            // 보스와 플레이어 사이의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 24; // 애니메이션 설정 (펀치2)
                            // Type 1 trace: start 14, reach test on 15 at call 3, end 16 at call
                            // 6. Its first effect sits at hero.x + 10.
                            if (frame < 16) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 증가
                                    if (frame == 15) {
                                        // 공격 판정
                                        if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                            if (game.hero.state != 9) {
                                                game.hero.hitPending = true; // 피격 대기 상태 설정
                                                game.playSound(3); // 효과 재생
                                                if (Game.random(0, 100) > 50) {                                                    // 타격 이펙트 생성
                                                    game.addElement(new GameElement(
                                                        game.hero.x + 10,
                                                        game.hero.y - 15,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        16,
                                                        0,
                                                        0,
                                                        game));
                                                } else {
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 20,
                                                        game.hero.y - 15,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        19,
                                                        0,
                                                        0,
                                                        game));
                                                }
                                            }
                                        }
                                    }
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 2:
                            // 보스와 플레이어 사이의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 35; // 애니메이션 설정 (펀치2)
                            // Type 2 trace: start 10, reach test on 11 at call 3, end 12 at call
                            // 6, with effects at hero.y - 5.
                            if (frame < 12) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 증가
                                    if (frame == 11) {
                                        // 공격 판정
                                        if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                            if (game.hero.state != 9) {
                                                game.hero.hitPending = true; // 피격 대기 상태 설정
                                                game.playSound(3); // 효과 재생
                                                if (Game.random(0, 100) > 50) {                                                    // 타격 이펙트 생성
                                                    game.addElement(new GameElement(
                                                        game.hero.x + 7,
                                                        game.hero.y - 5,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        16,
                                                        0,
                                                        0,
                                                        game));
                                                } else {
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 20,
                                                        game.hero.y - 5,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        19,
                                                        0,
                                                        0,
                                                        game));
                                                }
                                            }
                                        }
                                    }
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 4:
                            // 보스와 플레이어 사이의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 46; // 애니메이션 설정 (펀치2)
                            // Type 4 trace: start 11, reach test on 12 at call 3, end 13 at call
                            // 6.
                            if (frame < 13) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 증가
                                    if (frame == 12) {
                                        // 공격 판정
                                        if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                            if (game.hero.state != 9) {
                                                game.hero.hitPending = true; // 피격 대기 상태 설정
                                                game.playSound(3); // 효과 재생
                                                if (Game.random(0, 100) > 50) {                                                    // 타격 이펙트 생성
                                                    game.addElement(new GameElement(
                                                        game.hero.x + 7,
                                                        game.hero.y - 5,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        16,
                                                        0,
                                                        0,
                                                        game));
                                                } else {
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 20,
                                                        game.hero.y - 5,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        19,
                                                        0,
                                                        0,
                                                        game));
                                                }
                                            }
                                        }
                                    }
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 16:
                            // 보스와 플레이어 사이의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 13; // 애니메이션 설정 (펀치2)
                            // Type 16 trace: start 10, reach test on 11 at call 3, end 12 at call
                            // 6, with effects at hero.y - 2.
                            if (frame < 12) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 증가
                                    if (frame == 11) {
                                        // 공격 판정
                                        if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                            if (game.hero.state != 9) {
                                                game.hero.hitPending = true; // 피격 대기 상태 설정
                                                game.playSound(3); // 효과 재생
                                                if (Game.random(0, 100) > 50) {                                                    // 타격 이펙트 생성
                                                    game.addElement(new GameElement(
                                                        game.hero.x + 7,
                                                        game.hero.y - 2,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        16,
                                                        0,
                                                        0,
                                                        game));
                                                } else {
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 20,
                                                        game.hero.y - 2,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        19,
                                                        0,
                                                        0,
                                                        game));
                                                }
                                            }
                                        }
                                    }
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // Kick 1 sets hero.hitPending but not Game.heroHit, and after its end frame it
                // waits for Game.busy to clear before idling. Types 0, 1 and 16 step one frame per
                // call; types 2 and 4 use the three-call frameTick.
                case 3: // 킥 1
                    switch (Game.bossType) {
                        case 0:
                            // 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 3; // 애니메이션 설정 (킥1)
                            // Type 0 trace: start 14. Call 2 reaches 16 and tests reach, call 3
                            // reaches 17, and the boss goes idle once Game.busy is false.
                            if (frame < 17) {
                                frame++; // 프레임 진행
                                if (frame == 16) {
                                    // 공격 판정
                                    if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                        if (game.hero.state != 9) {
                                            game.hero.hitPending = true; // 피격 대기 상태 설정
                                            game.playSound(3); // 효과 재생
                                            // The roll places the effect either at hero.x with
                                            // argument 17 or at hero.x + 3 with argument 18.
                                            if (Game.random(0, 100) > 50) {                                                // 타격 이펙트 생성
                                                game.addElement(new GameElement(
                                                    game.hero.x,
                                                    game.hero.y - 15,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    false,
                                                    17,
                                                    0,
                                                    0,
                                                    game));
                                            } else {
                                                game.addElement(new GameElement(
                                                    game.hero.x + 3,
                                                    game.hero.y - 15,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    false,
                                                    18,
                                                    0,
                                                    0,
                                                    game));
                                            }
                                        }
                                    }
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 1:
                            // 보스와 플레이어 사이의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 25; // 애니메이션 설정 (킥1)
                            // Type 1 trace: start 17, reach test on 20 at call 3, end 21 at call
                            // 4.
                            if (frame < 21) {
                                frame++; // 프레임 증가
                                if (frame == 20) {
                                    // 공격 판정
                                    if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                        if (game.hero.state != 9) {
                                            game.hero.hitPending = true; // 피격 대기 상태 설정
                                            game.playSound(3); // 효과 재생
                                            if (Game.random(0, 100) > 50) {                                                // 타격 이펙트 생성
                                                game.addElement(new GameElement(
                                                    game.hero.x - 20,
                                                    game.hero.y - 15,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    false,
                                                    17,
                                                    0,
                                                    0,
                                                    game));
                                            } else {
                                                game.addElement(new GameElement(
                                                    game.hero.x - 12,
                                                    game.hero.y - 15,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    false,
                                                    18,
                                                    0,
                                                    0,
                                                    game));
                                            }
                                        }
                                    }
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 2:
                            // 보스와 플레이어 사이의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 36; // 애니메이션 설정 (킥1)
                            // Type 2 trace: start 13, reach test on 14 at call 3, end 15 at call
                            // 6.
                            if (frame < 15) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 증가
                                    if (frame == 14) {
                                        // 공격 판정
                                        if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                            if (game.hero.state != 9) {
                                                game.hero.hitPending = true; // 피격 대기 상태 설정
                                                game.playSound(3); // 효과 재생
                                                if (Game.random(0, 100) > 50) {                                                    // 타격 이펙트 생성
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 20,
                                                        game.hero.y - 5,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        17,
                                                        0,
                                                        0,
                                                        game));
                                                } else {
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 5,
                                                        game.hero.y - 5,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        18,
                                                        0,
                                                        0,
                                                        game));
                                                }
                                            }
                                        }
                                    }
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 4:
                            // 보스와 플레이어 사이의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 47; // 애니메이션 설정 (킥1)
                            // Type 4 trace: start 14, reach test on 15 at call 3, end 16 at call
                            // 6.
                            if (frame < 16) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 증가
                                    if (frame == 15) {
                                        // 공격 판정
                                        if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                            if (game.hero.state != 9) {
                                                game.hero.hitPending = true; // 피격 대기 상태 설정
                                                game.playSound(3); // 효과 재생
                                                if (Game.random(0, 100) > 50) {                                                    // 타격 이펙트 생성
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 25,
                                                        game.hero.y - 15,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        17,
                                                        0,
                                                        0,
                                                        game));
                                                } else {
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 12,
                                                        game.hero.y - 15,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        18,
                                                        0,
                                                        0,
                                                        game));
                                                }
                                            }
                                        }
                                    }
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 16:
                            // 보스와 플레이어 사이의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 14; // 애니메이션 설정 (킥1)
                            // Type 16 trace: start 13, one frame per call, reach test on 14 at
                            // call 1, end 15 at call 2.
                            if (frame < 15) {
                                frame++; // 프레임 증가
                                if (frame == 14) {
                                    // 공격 판정
                                    if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                        if (game.hero.state != 9) {
                                            game.hero.hitPending = true; // 피격 대기 상태 설정
                                            game.playSound(3); // 효과 재생
                                            if (Game.random(0, 100) > 50) {                                                // 타격 이펙트 생성
                                                game.addElement(new GameElement(
                                                    game.hero.x - 20,
                                                    game.hero.y - 15,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    false,
                                                    17,
                                                    0,
                                                    0,
                                                    game));
                                            } else {
                                                game.addElement(new GameElement(
                                                    game.hero.x - 12,
                                                    game.hero.y - 15,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    false,
                                                    18,
                                                    0,
                                                    0,
                                                    game));
                                            }
                                        }
                                    }
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // Kick 2 sets both hero.hitPending and Game.heroHit, and after its end frame it
                // waits on Game.busy.
                case 4: // 킥 2
                    switch (Game.bossType) {
                        case 0:
                            // 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 4; // 애니메이션 설정 (킥2)
                            // Type 0 steps every second call (frameTick > 1): start 18, 19 at call
                            // 2, reach test on 20 at call 4, end 21 at call 6. Its effects sit
                            // below the hero's y, at + 15.
                            if (frame < 21) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 1) {
                                    frame++; // 프레임 진행
                                    if (frame == 20) {
                                        // 공격 판정
                                        if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                            if (game.hero.state != 9) {
                                                game.hero.hitPending = true; // 피격 대기 상태 설정
                                                game.playSound(3); // 효과 재생
                                                if (Game.random(0, 100) > 50) {                                                    // 타격 이펙트 생성
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 25,
                                                        game.hero.y + 15,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        17,
                                                        0,
                                                        0,
                                                        game));
                                                } else {
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 12,
                                                        game.hero.y + 15,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        18,
                                                        0,
                                                        0,
                                                        game));
                                                }
                                                // 피격 표시
                                                Game.heroHit = true;
                                            }
                                        }
                                    }
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 1:
                            // 보스와 플레이어 사이의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 26; // 애니메이션 설정 (킥2)
                            // Type 1 trace, stepping every third call: start 22, 23 at call 3,
                            // reach test on 24 at call 6, end 25 at call 9. Effects sit at hero.y
                            // + 23.
                            if (frame < 25) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 증가
                                    if (frame == 24) {
                                        // 공격 판정
                                        if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                            if (game.hero.state != 9) {
                                                game.hero.hitPending = true; // 피격 대기 상태 설정
                                                game.playSound(3); // 효과 재생
                                                if (Game.random(0, 100) > 50) {                                                    // 타격 이펙트 생성
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 25,
                                                        game.hero.y + 23,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        17,
                                                        0,
                                                        0,
                                                        game));
                                                } else {
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 12,
                                                        game.hero.y + 23,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        18,
                                                        0,
                                                        0,
                                                        game));
                                                }
                                                // 피격 표시
                                                Game.heroHit = true;
                                            }
                                        }
                                    }
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 2:
                            // 보스와 플레이어 사이의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 37; // 애니메이션 설정 (킥2)
                            // Type 2 trace: start 16, reach test on 17 at call 3, end 18 at call
                            // 6.
                            if (frame < 18) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 증가
                                    if (frame == 17) {
                                        // 공격 판정
                                        if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                            if (game.hero.state != 9) {
                                                game.hero.hitPending = true; // 피격 대기 상태 설정
                                                game.playSound(3); // 효과 재생
                                                if (Game.random(0, 100) > 50) {                                                    // 타격 이펙트 생성
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 25,
                                                        game.hero.y - 5,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        17,
                                                        0,
                                                        0,
                                                        game));
                                                } else {
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 12,
                                                        game.hero.y - 5,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        18,
                                                        0,
                                                        0,
                                                        game));
                                                }
                                                // 피격 표시
                                                Game.heroHit = true;
                                            }
                                        }
                                    }
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 4:
                            // 보스와 플레이어 사이의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 48; // 애니메이션 설정 (킥2)
                            // Type 4 trace: start 17, reach test on 18 at call 3, end 19 at call
                            // 6.
                            if (frame < 19) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 증가
                                    if (frame == 18) {
                                        // 공격 판정
                                        if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                            if (game.hero.state != 9) {
                                                game.hero.hitPending = true; // 피격 대기 상태 설정
                                                game.playSound(3); // 효과 재생
                                                if (Game.random(0, 100) > 50) {                                                    // 타격 이펙트 생성
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 25,
                                                        game.hero.y - 5,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        17,
                                                        0,
                                                        0,
                                                        game));
                                                } else {
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 12,
                                                        game.hero.y - 5,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        18,
                                                        0,
                                                        0,
                                                        game));
                                                }
                                                // 피격 표시
                                                Game.heroHit = true;
                                            }
                                        }
                                    }
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 16:
                            // 보스와 플레이어 사이의 거리 계산
                            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
                            distY = y - game.hero.y;
                            animIndex = 15; // 애니메이션 설정 (킥2)
                            // Type 16 trace: start 16, reach test on 17 at call 3, end 18 at call
                            // 6, with effects at hero.y + 18.
                            if (frame < 18) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 증가
                                    if (frame == 17) {
                                        // 공격 판정
                                        if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                            if (game.hero.state != 9) {
                                                game.hero.hitPending = true; // 피격 대기 상태 설정
                                                game.playSound(3); // 효과 재생
                                                if (Game.random(0, 100) > 50) {                                                    // 타격 이펙트 생성
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 25,
                                                        game.hero.y + 18,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        17,
                                                        0,
                                                        0,
                                                        game));
                                                } else {
                                                    game.addElement(new GameElement(
                                                        game.hero.x - 12,
                                                        game.hero.y + 18,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        false,
                                                        18,
                                                        0,
                                                        0,
                                                        game));
                                                }
                                                // 피격 표시
                                                Game.heroHit = true;
                                            }
                                        }
                                    }
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case 5: // 사망
                    // This is set again on every tick spent in state 5, in addition to
                    // setAction(5) setting it on entry.
                    Game.bossSpecial = true;
                    switch (Game.bossType) {
                        case 0:
                            animIndex = 5; // 애니메이션 설정 (사망)
                            // Type 0 trace: setAction starts at 22 and each frame takes three
                            // calls, so frame reaches 25 on call 9.
                            if (frame < 25) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 진행
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            }
                            // The same call that reaches the end clamps the frame and calls
                            // hero.setState(10). It repeats on each later tick for as long as
                            // state stays 5.
                            if (frame >= 25) {
                                frame = 25; // 최대 프레임 설정
                                game.hero.setState((byte) 10); // 플레이어 상태 변경
                            }
                            break;
                        case 1:
                            animIndex = 27; // 애니메이션 설정 (사망)
                            // Type 1 trace: start 26, end 29 on call 9.
                            if (frame < 29) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 진행
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            }
                            if (frame >= 29) {
                                frame = 29; // 최대 프레임 설정
                                game.hero.setState((byte) 10); // 플레이어 상태 변경
                            }
                            break;
                        case 2:
                            animIndex = 38; // 애니메이션 설정 (사망)
                            // Type 2 trace: start 19, five frames to 24, reached on call 15.
                            if (frame < 24) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 진행
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            }
                            if (frame >= 24) {
                                frame = 24; // 최대 프레임 설정
                                game.hero.setState((byte) 10); // 플레이어 상태 변경
                            }
                            break;
                        case 4:
                            animIndex = 49; // 애니메이션 설정 (사망)
                            // Type 4 trace: start 20, end 23 on call 9.
                            if (frame < 23) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 진행
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            }
                            if (frame >= 23) {
                                frame = 23; // 최대 프레임 설정
                                game.hero.setState((byte) 10); // 플레이어 상태 변경
                            }
                            break;
                        case 16:
                            animIndex = 16; // 애니메이션 설정 (사망)
                            // Type 16 trace: start 19, end 21 on call 6.
                            if (frame < 21) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 진행
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            }
                            if (frame >= 21) {
                                frame = 21; // 최대 프레임 설정
                                game.hero.setState((byte) 10); // 플레이어 상태 변경
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // The jump attack does not recompute distX and distY. Its reach test uses the
                // stored values, which chooseAttack, the caller of setAction(6) in this class,
                // refreshes just before. It steps one frame per call, spawns one effect without a
                // roll, leaves Game.heroHit untouched, and returns to idle without waiting on
                // Game.busy.
                case 6: // 점프 공격
                    switch (Game.bossType) {
                        case 0:
                            animIndex = 6; // 애니메이션 설정
                            // Type 0 trace: start 26, reach test when frame reaches 31 on call 5,
                            // end 33 on call 7, idle on call 8.
                            if (frame < 33) {
                                frame++; // 프레임 진행
                                if (frame == 31) {
                                    // 공격 판정
                                    if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                        if (game.hero.state != 9) {
                                            game.hero.hitPending = true; // 피격 대기 설정
                                            game.playSound(3); // 효과 재생
                                            // The single effect sits at hero.x - 10, hero.y + 5
                                            // with argument 17; types 1, 2, 4 and 16 use argument
                                            // 18 and their own offsets.
                                            game.addElement(new GameElement(
                                                game.hero.x - 10,
                                                game.hero.y + 5,
                                                0,
                                                0,
                                                0,
                                                0,
                                                false,
                                                17,
                                                0,
                                                0,
                                                game));
                                        }
                                    }
                                }
                            } else {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 1:
                            animIndex = 28; // 애니메이션 설정
                            // Type 1 trace: start 30, reach test on 32 at call 2, end 33 at call
                            // 3.
                            if (frame < 33) {
                                frame++; // 프레임 진행
                                if (frame == 32) {
                                    // 공격 판정
                                    if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                        if (game.hero.state != 9) {
                                            game.hero.hitPending = true; // 피격 대기 설정
                                            game.playSound(3); // 효과 재생
                                            game.addElement(new GameElement(
                                                game.hero.x + 5,
                                                game.hero.y + 5,
                                                0,
                                                0,
                                                0,
                                                0,
                                                false,
                                                18,
                                                0,
                                                0,
                                                game));
                                        }
                                    }
                                }
                            } else {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 2:
                            animIndex = 39; // 애니메이션 설정
                            // Type 2 trace: start 25, reach test on 28 at call 3, end 31 at call
                            // 6.
                            if (frame < 31) {
                                frame++; // 프레임 진행
                                if (frame == 28) {
                                    // 공격 판정
                                    if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                        if (game.hero.state != 9) {
                                            game.hero.hitPending = true; // 피격 대기 설정
                                            game.playSound(3); // 효과 재생
                                            game.addElement(new GameElement(
                                                game.hero.x + 5,
                                                game.hero.y + 5,
                                                0,
                                                0,
                                                0,
                                                0,
                                                false,
                                                18,
                                                0,
                                                0,
                                                game));
                                        }
                                    }
                                }
                            } else {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 4:
                            animIndex = 50; // 애니메이션 설정
                            // Type 4 trace: start 24, reach test on 28 at call 4, end 30 at call
                            // 6.
                            if (frame < 30) {
                                frame++; // 프레임 진행
                                if (frame == 28) {
                                    // 공격 판정
                                    if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2 - 10) {
                                        if (game.hero.state != 9) {
                                            game.hero.hitPending = true; // 피격 대기 설정
                                            game.playSound(3); // 효과 재생
                                            game.addElement(new GameElement(
                                                game.hero.x - 10,
                                                game.hero.y - 15,
                                                0,
                                                0,
                                                0,
                                                0,
                                                false,
                                                18,
                                                0,
                                                0,
                                                game));
                                        }
                                    }
                                }
                            } else {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 16:
                            animIndex = 17; // 애니메이션 설정
                            // Type 16 trace: start 22, reach test on 23 at call 1, end 24 at call
                            // 2.
                            if (frame < 24) {
                                frame++; // 프레임 진행
                                if (frame == 23) {
                                    // 공격 판정
                                    if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 2) {
                                        if (game.hero.state != 9) {
                                            game.hero.hitPending = true; // 피격 대기 설정
                                            game.playSound(3); // 효과 재생
                                            game.addElement(new GameElement(
                                                game.hero.x - 10,
                                                game.hero.y - 10,
                                                0,
                                                0,
                                                0,
                                                0,
                                                false,
                                                18,
                                                0,
                                                0,
                                                game));
                                        }
                                    }
                                }
                            } else {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // Advance is entered by assigning state = 7 directly, so frame, animIndex and
                // frameTick carry over from idle. frame counts up once per call, and the walk ends
                // when it wraps to 0.
                case 7: // 전진
                    switch (Game.bossType) {
                        case 0:
                            animIndex = 0; // 애니메이션 설정
                            // Type 0 trace from idle frame 0: calls 1 to 6 give frames 1 to 6, and
                            // call 7 wraps to 0 and returns to idle. Each call moves x, so the
                            // walk covers 7 × 3 = 21 pixels in the facing direction. Starting from
                            // idle frame 1 takes one call less.
                            frame++; // 프레임 진행
                            if (frame > 6) {
                                frame = 0; // 프레임 초기화
                            }
                            // speedX tracks the distance walked; chooseAttack stops offering
                            // ranged moves once its magnitude reaches 768.
                            speedX += 3 * facing; // x 속도 증가
                            x += 3 * facing; // x 위치 이동
                            if (frame == 0) {
                                state = 0; // 기본 상태로 변경
                            }
                            break;
                        case 1:
                            animIndex = 22; // 애니메이션 설정
                            frame++; // 프레임 진행
                            if (frame > 6) {
                                frame = 0; // 프레임 초기화
                            }
                            speedX += 3 * facing; // x 속도 증가
                            x += 3 * facing; // x 위치 이동
                            if (frame == 0) {
                                state = 0; // 기본 상태로 변경
                            }
                            break;
                        case 2:
                            animIndex = 33; // 애니메이션 설정
                            // Type 2 can enter from idle frame 2, which shortens the walk to five
                            // calls and 15 pixels.
                            frame++; // 프레임 진행
                            if (frame > 6) {
                                frame = 0; // 프레임 초기화
                            }
                            speedX += 3 * facing; // x 속도 증가
                            x += 3 * facing; // x 위치 이동
                            if (frame == 0) {
                                state = 0; // 기본 상태로 변경
                            }
                            break;
                        case 4:
                            animIndex = 44; // 애니메이션 설정
                            frame++; // 프레임 진행
                            // Type 4 wraps only after 7, so a walk from frame 0 lasts eight calls
                            // and covers 24 pixels.
                            if (frame > 7) {
                                frame = 0; // 프레임 초기화
                            }
                            speedX += 3 * facing; // x 속도 증가
                            x += 3 * facing; // x 위치 이동
                            if (frame == 0) {
                                state = 0; // 기본 상태로 변경
                            }
                            break;
                        case 16:
                            animIndex = 11; // 애니메이션 설정
                            frame++; // 프레임 진행
                            if (frame > 6) {
                                frame = 0; // 프레임 초기화
                            }
                            // Type 16 rolls each tick. A roll above 50 moves; otherwise a second
                            // roll below 50 moves. If both fail, the frame still advances but x
                            // and speedX stay where they are.
                            if (Game.random(0, 100) > 50) {
                                speedX += 3 * facing; // x 속도 증가
                                x += 3 * facing; // x 위치 이동
                            } else if (Game.random(0, 100) < 50) {
                                speedX += 3 * facing; // x 속도 증가
                                x += 3 * facing; // x 위치 이동
                            }
                            if (frame == 0) {
                                state = 0; // 기본 상태로 변경
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // Retreat mirrors advance with the signs reversed. chooseAttack enters it by
                // assigning state = 8; each call then moves x 3 pixels against facing and lowers
                // speedX by the same amount, until frame wraps to 0.
                case 8: // 후진
                    switch (Game.bossType) {
                        case 0:
                            animIndex = 0; // 애니메이션 설정
                            frame++; // 프레임 진행
                            if (frame > 6) {
                                frame = 0; // 프레임 초기화
                            }
                            speedX -= 3 * facing; // x 속도 감소
                            x -= 3 * facing; // x 위치 이동
                            if (frame == 0) {
                                state = 0; // 기본 상태로 변경
                            }
                            break;
                        case 1:
                            animIndex = 22; // 애니메이션 설정
                            frame++; // 프레임 진행
                            if (frame > 6) {
                                frame = 0; // 프레임 초기화
                            }
                            speedX -= 3 * facing; // x 속도 감소
                            x -= 3 * facing; // x 위치 이동
                            if (frame == 0) {
                                state = 0; // 기본 상태로 변경
                            }
                            break;
                        case 2:
                            animIndex = 33; // 애니메이션 설정
                            frame++; // 프레임 진행
                            if (frame > 6) {
                                frame = 0; // 프레임 초기화
                            }
                            speedX -= 3 * facing; // x 속도 감소
                            x -= 3 * facing; // x 위치 이동
                            if (frame == 0) {
                                state = 0; // 기본 상태로 변경
                            }
                            break;
                        case 4:
                            animIndex = 44; // 애니메이션 설정
                            frame++; // 프레임 진행
                            // Type 4 again wraps after 7 instead of 6.
                            if (frame > 7) {
                                frame = 0; // 프레임 초기화
                            }
                            speedX -= 3 * facing; // x 속도 감소
                            x -= 3 * facing; // x 위치 이동
                            if (frame == 0) {
                                state = 0; // 기본 상태로 변경
                            }
                            break;
                        case 16:
                            animIndex = 11; // 애니메이션 설정
                            frame++; // 프레임 진행
                            if (frame > 6) {
                                frame = 0; // 프레임 초기화
                            }
                            speedX -= 3 * facing; // x 속도 감소
                            x -= 3 * facing; // x 위치 이동
                            if (frame == 0) {
                                state = 0; // 기본 상태로 변경
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // Defend plays at one frame per three calls and returns to idle without waiting on
                // Game.busy. Every type's setAction start sits two frames before its end, so each
                // reaches the end on call 6 and goes idle on call 7.
                case 9: // 방어 상태
                    switch (Game.bossType) {
                        case 0:
                            animIndex = 7; // 애니메이션 설정
                            // Type 0 runs from 35 to 37.
                            if (frame < 37) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 진행
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            } else {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 1:
                            animIndex = 29; // 애니메이션 설정
                            // Type 1 runs from 34 to 36.
                            if (frame < 36) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 진행
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            } else {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 2:
                            animIndex = 40; // 애니메이션 설정
                            // Type 2 runs from 32 to 34.
                            if (frame < 34) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 진행
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            } else {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 4:
                            animIndex = 51; // 애니메이션 설정
                            // Type 4 runs from 31 to 33.
                            if (frame < 33) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 진행
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            } else {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        case 16:
                            animIndex = 18; // 애니메이션 설정
                            // Type 16 runs from 26 to 28.
                            if (frame < 28) {
                                frameTick++; // 프레임 틱 증가
                                if (frameTick > 2) {
                                    frame++; // 프레임 진행
                                    frameTick = 0; // 프레임 틱 초기화
                                }
                            } else {
                                setAction((byte) 0); // 기본 자세로 변경
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // Win plays its animation. Then, on every tick spent at the end frame, it sets
                // game.gameState to 24, sets game.stateTimer to 48 and plays sound 1, so these
                // calls repeat until something changes state.
                case 10: // 승리
                    switch (Game.bossType) {
                        case 0:
                            animIndex = 8;
                            // setAction already starts type 0 at its end frame 39, so the first
                            // tick goes straight to the end branch.
                            if (frame < 39) {
                                frameTick++;
                                if (frameTick > 2) {
                                    frame++;
                                    frameTick = 0;
                                }
                            } else {
                                frame = 39;
                                game.gameState = 24;
                                game.stateTimer = 48;
                                game.playSound(1);
                            }
                            break;
                        case 1:
                            animIndex = 30;
                            // Type 1 trace: start 38, end 40 on call 6, end branch from call 7.
                            if (frame < 40) {
                                frameTick++;
                                if (frameTick > 2) {
                                    frame++;
                                    frameTick = 0;
                                }
                            } else {
                                frame = 40;
                                game.gameState = 24;
                                game.stateTimer = 48;
                                game.playSound(1);
                            }
                            break;
                        case 2:
                            animIndex = 41;
                            // Type 2 would step every second call, but setAction starts it at its
                            // end frame 36, so the end branch runs from the first tick.
                            if (frame < 36) {
                                frameTick++;
                                if (frameTick > 1) {
                                    frame++;
                                    frameTick = 0;
                                }
                            } else {
                                frame = 36;
                                game.gameState = 24;
                                game.playSound(1);
                                game.stateTimer = 48;
                            }
                            break;
                        case 4:
                            animIndex = 52;
                            // Type 4 trace: start 35, end 36 on call 3, end branch from call 4.
                            if (frame < 36) {
                                frameTick++;
                                if (frameTick > 2) {
                                    frame++;
                                    frameTick = 0;
                                }
                            } else {
                                frame = 36;
                                game.gameState = 24;
                                game.playSound(1);
                                game.stateTimer = 48;
                            }
                            break;
                        case 16:
                            animIndex = 19;
                            // Type 16 trace: start 30, end 31 on call 3. Its end branch sets
                            // gameState and plays the sound but leaves stateTimer as it is.
                            if (frame < 31) {
                                frameTick++;
                                if (frameTick > 2) {
                                    frame++;
                                    frameTick = 0;
                                }
                            } else {
                                frame = 31;
                                game.gameState = 24;
                                game.playSound(1);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // Powerup has already spent 50 of game.power in setAction. It plays its animation,
                // and on one frame either spawns a moving element or, for type 1, hits the hero.
                // Afterwards it waits for Game.busy to clear.
                case 11: // 파워업 공격
                    switch (Game.bossType) {
                        case 0:
                            animIndex = 9;
                            // Type 0 trace: start 40, three calls per frame. The call that reaches
                            // 41 (call 3) spawns the element, 42 arrives on call 6, and from call
                            // 7 the boss checks Game.busy.
                            if (frame < 42) {
                                frameTick++;
                                if (frameTick > 2) {
                                    frame++;
                                    // The element spawns 34 pixels right of x when facing is
                                    // positive, or 18 left otherwise, with 3 and 3 as its third
                                    // and fourth arguments. Velocity is 24 times Game.cos(180) or
                                    // Game.sin(180), shifted right by 9, which is a floor division
                                    // by 512. The horizontal part is negated and then multiplied
                                    // by facing.
                                    if (frame == 41) {
                                        // 투사체 생성
                                        game.addElement(new GameElement(
                                            x + (facing > 0 ? 34 : -18),
                                            y + 5,
                                            3,
                                            3,
                                            -(24 * Game.cos(180) >> 9) * facing,
                                            24 * Game.sin(180) >> 9,
                                            false,
                                            1,
                                            0,
                                            0,
                                            game));
                                    }
                                    frameTick = 0;
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0);
                            }
                            break;
                        case 1:
                            animIndex = 31;
                            // Type 1 steps every second call: start 41, and call 8 reaches 45.
                            // That call sets hero.hitPending, plays sound 3 and adds an effect at
                            // hero.y + 30, with no reach or hero-state test. The next call begins
                            // checking Game.busy.
                            if (frame < 45) {
                                frameTick++;
                                if (frameTick > 1) {
                                    frame++;
                                    if (frame == 45) {
                                        // 공격 판정
                                        game.hero.hitPending = true;
                                        game.playSound(3);
                                        game.addElement(new GameElement(
                                            game.hero.x - 2,
                                            game.hero.y + 30,
                                            0,
                                            0,
                                            0,
                                            0,
                                            false,
                                            16,
                                            0,
                                            0,
                                            game));
                                    }
                                    frameTick = 0;
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0);
                            }
                            break;
                        case 2:
                            animIndex = 42;
                            // Type 2 trace: start 39, 40 on call 3, 41 on call 6, which both
                            // spawns the element and ends the animation.
                            if (frame < 41) {
                                frameTick++;
                                if (frameTick > 2) {
                                    frame++;
                                    if (frame == 41) {
                                        // Type 2 uses the raw (24 × Game.cos(180)) >> 9 as its
                                        // horizontal velocity, with no facing factor. facing only
                                        // chooses the spawn offset of +60 or -11.
                                        game.addElement(new GameElement(
                                            x + (facing > 0 ? 60 : -11),
                                            y + 3,
                                            3,
                                            3,
                                            24 * Game.cos(180) >> 9,
                                            24 * Game.sin(180) >> 9,
                                            false,
                                            1,
                                            0,
                                            0,
                                            game));
                                    }
                                    frameTick = 0;
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0);
                            }
                            break;
                        case 4:
                            animIndex = 53;
                            // Type 4 steps every second call from 37. Frame reaches 42 on call 10,
                            // which spawns the element at +54 or -30 and ends the animation in the
                            // same call.
                            if (frame < 42) {
                                frameTick++;
                                if (frameTick > 1) {
                                    frame++;
                                    if (frame == 42) {
                                        game.addElement(new GameElement(
                                            x + (facing > 0 ? 54 : -30),
                                            y + 10,
                                            3,
                                            3,
                                            -(24 * Game.cos(180) >> 9) * facing,
                                            24 * Game.sin(180) >> 9,
                                            false,
                                            1,
                                            0,
                                            0,
                                            game));
                                    }
                                    frameTick = 0;
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0);
                            }
                            break;
                        case 16:
                            animIndex = 20;
                            // Type 16 trace: start 32, three calls per frame. Call 12 reaches 36
                            // and spawns the element, call 18 reaches 38, and call 19 starts
                            // checking Game.busy.
                            if (frame < 38) {
                                frameTick++;
                                if (frameTick > 2) {
                                    frame++;
                                    if (frame == 36) {
                                        // Type 16 fires with angle argument 25 instead of 180,
                                        // from y - 6. Its horizontal velocity is multiplied by
                                        // facing but not negated.
                                        game.addElement(new GameElement(
                                            x + (facing > 0 ? 54 : -10),
                                            y - 6,
                                            3,
                                            3,
                                            (24 * Game.cos(25) >> 9) * facing,
                                            24 * Game.sin(25) >> 9,
                                            false,
                                            1,
                                            0,
                                            0,
                                            game));
                                    }
                                    frameTick = 0;
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // Hurt plays at one frame per three calls, then waits on Game.busy before going
                // idle.
                case 12: // 피격
                    switch (Game.bossType) {
                        case 0:
                            animIndex = 10;
                            // Type 0 trace: start 43, end 45 on call 6, idle from call 7 once
                            // Game.busy is false.
                            if (frame < 45) {
                                frameTick++;
                                if (frameTick > 2) {
                                    frame++;
                                    frameTick = 0;
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0);
                            }
                            // This runs after the frame logic on every hurt tick. A boss at zero
                            // health that has just called setAction(0) is therefore switched to
                            // death within the same tick.
                            if (health <= 0) {
                                setAction((byte) 5); // 죽음 상태 변경
                            }
                            break;
                        case 1:
                            animIndex = 32;
                            // Type 1 trace: start 46, end 47 on call 3.
                            if (frame < 47) {
                                frameTick++;
                                if (frameTick > 2) {
                                    frame++;
                                    frameTick = 0;
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0);
                            }
                            if (health <= 0) {
                                setAction((byte) 5); // 죽음 상태 변경
                            }
                            break;
                        case 2:
                            animIndex = 43;
                            // Type 2 trace: start 42, end 44 on call 6.
                            if (frame < 44) {
                                frameTick++;
                                if (frameTick > 2) {
                                    frame++;
                                    frameTick = 0;
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0);
                            }
                            if (health <= 0) {
                                setAction((byte) 5); // 죽음 상태 변경
                            }
                            break;
                        case 4:
                            animIndex = 54;
                            // Type 4 trace: start 43, end 45 on call 6.
                            if (frame < 45) {
                                frameTick++;
                                if (frameTick > 2) {
                                    frame++;
                                    frameTick = 0;
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0);
                            }
                            if (health <= 0) {
                                setAction((byte) 5); // 죽음 상태 변경
                            }
                            break;
                        case 16:
                            animIndex = 21;
                            // Type 16 trace: start 39, end 41 on call 6.
                            if (frame < 41) {
                                frameTick++;
                                if (frameTick > 2) {
                                    frame++;
                                    frameTick = 0;
                                }
                            } else if (!Game.busy) {
                                setAction((byte) 0);
                            }
                            // Type 16 also dies here when the round clock has run out with the
                            // player ahead on health, the same test the idle state applies to
                            // every type.
                            if (health <= 0 || (game.roundTime <= 0 && game.playerHealth > health)) {
                                setAction((byte) 5); // 죽음 상태 변경
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // Jump steps one frame every second call and returns to idle without waiting on
                // Game.busy. It shares the jump attack's image slot but uses a later frame range.
                case 13: // 점프
                    switch (Game.bossType) {
                        case 0:
                            animIndex = 6;
                            // Type 0 trace: start 46, seven frames at two calls each, so 53
                            // arrives on call 14 and call 15 returns to idle.
                            if (frame < 53) {
                                frameTick++;
                                if (frameTick > 1) {
                                    frame++;
                                    frameTick = 0;
                                }
                            } else {
                                setAction((byte) 0);
                            }
                            break;
                        case 1:
                            animIndex = 28;
                            // Type 1 trace: start 48, end 51 on call 6.
                            if (frame < 51) {
                                frameTick++;
                                if (frameTick > 1) {
                                    frame++;
                                    frameTick = 0;
                                }
                            } else {
                                setAction((byte) 0);
                            }
                            break;
                        case 2:
                            animIndex = 39;
                            // Type 2 trace: start 45, end 51 on call 12.
                            if (frame < 51) {
                                frameTick++;
                                if (frameTick > 1) {
                                    frame++;
                                    frameTick = 0;
                                }
                            } else {
                                setAction((byte) 0);
                            }
                            break;
                        case 4:
                            animIndex = 50;
                            // Type 4 trace: start 46, end 52 on call 12.
                            if (frame < 52) {
                                frameTick++;
                                if (frameTick > 1) {
                                    frame++;
                                    frameTick = 0;
                                }
                            } else {
                                setAction((byte) 0);
                            }
                            break;
                        case 16:
                            animIndex = 17;
                            // Type 16 trace: start 42, end 45 on call 6.
                            if (frame < 45) {
                                frameTick++;
                                if (frameTick > 1) {
                                    frame++;
                                    frameTick = 0;
                                }
                            } else {
                                setAction((byte) 0);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            // A pending hit is handled after the state switch, so the action it sets takes effect
            // from the next tick's switch. Health is tested before damage is taken off. A hit that
            // takes health from 5 to -2 still selects hurt, and the hurt state's own health check
            // switches to death on the next tick.
            if (hitPending) {
                if (facing == 1) {
                }
                // Both bodies shift right whatever the facing: the boss by 18 pixels and the hero
                // by 15.
                x += 18;
                game.hero.x += 15;
                if (health > 0) {
                    setAction((byte) 12);
                } else {
                    setAction((byte) 5);
                }
                // 난이도별 체력 감소
                switch (game.difficulty) {
                    // Damage per hit by difficulty: 0 costs 7, or 2 when the hero is in state 2 or
                    // 13; 1 costs 4 or 1; 2 costs 2 or 1. Any other difficulty deals none.
                    // Example: health 100 at difficulty 0 with the hero in state 0 drops to 93.
                    case 0:
                        if (game.hero.state == 2 || game.hero.state == 13) {
                            health -= 2;
                        } else {
                            health -= 7;
                        }
                        break;
                    case 1:
                        if (game.hero.state == 2 || game.hero.state == 13) {
                            health--;
                        } else {
                            health -= 4;
                        }
                        break;
                    case 2:
                        if (game.hero.state == 2 || game.hero.state == 13) {
                            health--;
                        } else {
                            health -= 2;
                        }
                        break;
                    default:
                        break;
                }
                // Clearing the flag applies each hit once. visible = 0 then makes draw render the
                // sprite even when the blink test would skip it.
                hitPending = false;
                visible = 0;
            }
        } catch (Exception e) {
            // Any exception is printed and the tick ends. Fields keep whatever values were set
            // before the failure, and the pending hit stays unhandled until a later tick gets that
            // far.
            System.out.println("err in boss update " + e);
        }
    }

    // 보스 그리기
    public final void draw(Graphics g) {
        // Each draw call first advances the boss by one tick and then renders it, so the boss's
        // logic runs at the draw rate.
        try {
            // update runs before the visibility test, so that test reads the health, idleTimer and
            // visible values left by this tick. At zero health or below the sprite is drawn only
            // when idleTimer is even, above 100, or visible is 0; otherwise the call draws
            // nothing.
            update(); // 보스 상태 업데이트
            // 체력이 있을 때 또는 깜빡임 효과 (idleTimer % 2)가 짝수일 때 그리기
            if (health > 0 || idleTimer % 2 == 0 || idleTimer > 100 || visible == 0) {
                // Each frame owns eight consecutive table entries: source x, source y, width and
                // height of the region, then an x and y offset used when facing is positive and a
                // pair used otherwise. Example: frame 9 reads entries 72 to 75 for the region and
                // 76 and 77, or 78 and 79, for the offset. The region is drawn with
                // Sprite.TRANS_MIRROR whatever the facing, and anchor 0 counts as top-left.
                g.drawRegion(
                    images[animIndex], // 애니메이션 이미지
                    game.frameData[frame << 3], // 프레임 크기 정보에서 x 좌표 시작 위치
                    game.frameData[(frame << 3) + 1], // y 좌표 시작 위치
                    game.frameData[(frame << 3) + 2], // 너비
                    game.frameData[(frame << 3) + 3], // 높이
                    Sprite.TRANS_MIRROR, // 좌우 반전
                    x + game.frameData[(frame << 3) + (facing > 0 ? 4 : 6)],           // 화면 x 좌표
                    y + game.frameData[(frame << 3) + (facing > 0 ? 5 : 7)],           // 화면 y 좌표
                    0 // 기준점
                );
            }
        } catch (Exception e) {
            // Any exception from the table lookups or drawRegion is printed together with state,
            // and nothing is drawn on that call.
            System.out.println("err in boss draw>>" + e + "action" + state);
        }
    }

    // 충돌 해결
    private void resolveCollision() {
        // The hero's full rectangle is tested against a boss rectangle whose height is
        // Game.collisionHeight rather than height. On overlap, both branches put the hero left of
        // the boss: flush against x when it was already on the left, and three pixels further when
        // it had crossed over. Example: boss x 100 and hero width 30 give hero.x 70 or 67.
        if (Game.hitTest(game.hero.x, game.hero.y, game.hero.width, game.hero.height, x,
                y, width, Game.collisionHeight)) {
            if (game.hero.x < x) {
                game.hero.x = x - game.hero.width;
            } else {
                System.out.println("in hereeeeeeeeeeeeeeeeeeeeeeeeeeee after cross");
                game.hero.x = x - game.hero.width - 3;
            }
        }
    }

    // 공격 선택
    private void chooseAttack() {
        try {
            // The gap is recomputed after resolveCollision, so the choice sees the hero's pushed
            // position. The same values stay stored for a jump attack's reach test.
            distX = x + (width >> 1) - (game.hero.x + (game.hero.width >> 1));
            distY = y - game.hero.y;

            // 거리에 따른 공격 선택
            if (Math.abs(distY) < height >> 1 && Math.abs(distX) < game.hero.width + width / 5) {
                // Close range means horizontally within hero.width + width/5, tighter than the
                // idle advance test: 30 + 8 = 38 for widths 30 and 40. The move then depends on
                // the player's health band. Strictly between 70 and 90, a roll under 50 picks the
                // jump attack; otherwise a fresh roll over 50 picks a kick from Game.random(3, 4).
                if ((game.playerHealth < 90) && (game.playerHealth > 70)) {
                    if (Game.random(0, 100) < 50) {
                        setAction((byte) 6); // 점프 공격
                    } else if (Game.random(0, 100) > 50) {
                        setAction((byte) Game.random(3, 4)); // 랜덤 킥
                    }
                }
                else if ((game.playerHealth < 40) && (game.playerHealth > 10)) {
                    // Strictly between 10 and 40, a roll under 50 picks punch 2; otherwise a fresh
                    // roll over 50 picks Game.random(1, 3).
                    if (Game.random(0, 100) < 50) {
                        setAction((byte) 2); // 펀치 2
                    } else if (Game.random(0, 100) > 50) {
                        setAction((byte) Game.random(1, 3)); // 랜덤 공격
                    }
                }
                else {
                    // Every other health value lands here, including exactly 90, 70, 40 and 10. A
                    // roll under 30 starts a retreat by assigning state 8; otherwise a fresh roll
                    // over 70 picks a kick. When all rolls in a branch fail, state is unchanged
                    // until the next attempt.
                    if (Game.random(0, 100) < 30) {
                        state = 8; // 후진
                    } else if (Game.random(0, 100) > 70) {
                        setAction((byte) Game.random(3, 4)); // 랜덤 킥
                    }
                }
            } else {
                // Out of close range, moves are considered only while |speedX| is below 768 and
                // speedY is exactly 0; otherwise nothing is chosen.
                if (Math.abs(speedX) < 768 && speedY == 0) {
                    if (Game.random(0, 100) < 25) {
                        // Each Game.random call is a separate roll. The outer roll must be
                        // under 25. Then a second roll under 10 picks the jump attack, or a third
                        // roll above 15 picks the powerup. Every roll can fail, leaving the state
                        // unchanged until the next attempt.
                        if (Game.random(0, 100) < 10) {
                            setAction((byte) 6); // 점프 공격
                        } else if (Game.random(0, 100) > 15) {
                            setAction((byte) 11); // 파워업 공격
                        }
                    } else if (Game.random(0, 100) > 25) {
                        // When the first roll was 25 or more, a separate roll above 25 starts an
                        // advance by assigning state 7 directly.
                        state = 7; // 전진
                    }
                }
            }
        } catch (Exception e) {
            // The exception is printed and no move is chosen on this attempt.
            System.out.println("err in OppenentHitWhileHeroStand" + e);
        }
    }

    // 상태 설정
    public final void setAction(byte action) {
        // 애니메이션 초기화
        idleTimer = 0;
        // Every call zeroes both timers before the action switch, even for actions and boss types
        // that change nothing else. Each case then writes state, the type's image slot and its
        // starting frame, and update steps frame from there. An unknown bossType leaves state,
        // animIndex and frame as they were.
        frameTick = 0;
        switch (action) {
            case 0: // 기본 자세
                switch (Game.bossType) {
                    case 0:
                        state = action;
                        animIndex = 0;
                        frame = 0;
                        // Idle clears Game.bossSpecial; death, jump attack and powerup set it.
                        Game.bossSpecial = false;
                        break;
                    case 1:
                        state = action;
                        animIndex = 22;
                        frame = 0;
                        Game.bossSpecial = false;
                        break;
                    case 2:
                        state = action;
                        animIndex = 33;
                        frame = 0;
                        Game.bossSpecial = false;
                        break;
                    case 4:
                        state = action;
                        animIndex = 44;
                        frame = 0;
                        Game.bossSpecial = false;
                        break;
                    case 16:
                        state = action;
                        animIndex = 11;
                        frame = 0;
                        Game.bossSpecial = false;
                        break;
                    default:
                        break;
                }
                break;
            // Punch 1 starts at frame 7 for every type except type 4, which starts at 8.
            case 1: // 펀치1
                switch (Game.bossType) {
                    case 0:
                        state = action;
                        animIndex = 1;
                        frame = 7;
                        break;
                    case 1:
                        state = action;
                        animIndex = 23;
                        frame = 7;
                        break;
                    case 2:
                        state = action;
                        animIndex = 34;
                        frame = 7;
                        break;
                    case 4:
                        state = action;
                        animIndex = 45;
                        frame = 8;
                        break;
                    case 16:
                        state = action;
                        animIndex = 12;
                        frame = 7;
                        break;
                    default:
                        break;
                }
                break;
            // Punch 2 starts one frame before the reach test in update: 11, 14, 10, 11 and 10 for
            // types 0, 1, 2, 4 and 16.
            case 2: // 펀치2
                switch (Game.bossType) {
                    case 0:
                        state = action;
                        animIndex = 2;
                        frame = 11;
                        break;
                    case 1:
                        state = action;
                        animIndex = 24;
                        frame = 14;
                        break;
                    case 2:
                        state = action;
                        animIndex = 35;
                        frame = 10;
                        break;
                    case 4:
                        state = action;
                        animIndex = 46;
                        frame = 11;
                        break;
                    case 16:
                        state = action;
                        animIndex = 13;
                        frame = 10;
                        break;
                    default:
                        break;
                }
                break;
            // Kick 1 starts at 14, 17, 13, 14 and 13 for types 0, 1, 2, 4 and 16.
            case 3: // 킥1
                switch (Game.bossType) {
                    case 0:
                        state = action;
                        animIndex = 3;
                        frame = 14;
                        break;
                    case 1:
                        state = action;
                        animIndex = 25;
                        frame = 17;
                        break;
                    case 2:
                        state = action;
                        animIndex = 36;
                        frame = 13;
                        break;
                    case 4:
                        state = action;
                        animIndex = 47;
                        frame = 14;
                        break;
                    case 16:
                        state = action;
                        animIndex = 14;
                        frame = 13;
                        break;
                    default:
                        break;
                }
                break;
            // Kick 2 starts at 18, 22, 16, 17 and 16. Type 0 reaches its test frame on call 4,
            // type 1 on call 6, and the rest on call 3.
            case 4: // 킥2
                switch (Game.bossType) {
                    case 0:
                        state = action;
                        animIndex = 4;
                        frame = 18;
                        break;
                    case 1:
                        state = action;
                        animIndex = 26;
                        frame = 22;
                        break;
                    case 2:
                        state = action;
                        animIndex = 37;
                        frame = 16;
                        break;
                    case 4:
                        state = action;
                        animIndex = 48;
                        frame = 17;
                        break;
                    case 16:
                        state = action;
                        animIndex = 15;
                        frame = 16;
                        break;
                    default:
                        break;
                }
                break;
            // Death starts at 22, 26, 19, 20 and 19 and sets Game.bossSpecial, which update's
            // death state keeps setting.
            case 5: // 사망
                switch (Game.bossType) {
                    case 0:
                        state = action;
                        animIndex = 5;
                        frame = 22;
                        Game.bossSpecial = true;
                        break;
                    case 1:
                        state = action;
                        animIndex = 27;
                        frame = 26;
                        Game.bossSpecial = true;
                        break;
                    case 2:
                        state = action;
                        animIndex = 38;
                        frame = 19;
                        Game.bossSpecial = true;
                        break;
                    case 4:
                        state = action;
                        animIndex = 49;
                        frame = 20;
                        Game.bossSpecial = true;
                        break;
                    case 16:
                        state = action;
                        animIndex = 16;
                        frame = 19;
                        Game.bossSpecial = true;
                        break;
                    default:
                        break;
                }
                break;
            // Jump attack starts at 26, 30, 25, 24 and 22 and sets Game.bossSpecial. It shares its
            // image slot with the plain jump, action 13.
            case 6: // 점프 공격
                switch (Game.bossType) {
                    case 0:
                        state = action;
                        animIndex = 6;
                        frame = 26;
                        Game.bossSpecial = true;
                        break;
                    case 1:
                        state = action;
                        animIndex = 28;
                        frame = 30;
                        Game.bossSpecial = true;
                        break;
                    case 2:
                        state = action;
                        animIndex = 39;
                        frame = 25;
                        Game.bossSpecial = true;
                        break;
                    case 4:
                        state = action;
                        animIndex = 50;
                        frame = 24;
                        Game.bossSpecial = true;
                        break;
                    case 16:
                        state = action;
                        animIndex = 17;
                        frame = 22;
                        Game.bossSpecial = true;
                        break;
                    default:
                        break;
                }
                break;
            // Actions 7 and 8 get only the timer reset. update and chooseAttack enter advance and
            // retreat by assigning state directly, which also keeps the current frame.
            case 7: // 전진
                break;
            case 8: // 후진
                break;
            // Defend starts two frames before each type's end: 35, 34, 32, 31 and 26.
            case 9: // 방어
                switch (Game.bossType) {
                    case 0:
                        state = action;
                        animIndex = 7;
                        frame = 35;
                        break;
                    case 1:
                        state = action;
                        animIndex = 29;
                        frame = 34;
                        break;
                    case 2:
                        state = action;
                        animIndex = 40;
                        frame = 32;
                        break;
                    case 4:
                        state = action;
                        animIndex = 51;
                        frame = 31;
                        break;
                    case 16:
                        state = action;
                        animIndex = 18;
                        frame = 26;
                        break;
                    default:
                        break;
                }
                break;
            case 10: // 승리
                // 승리 횟수 증가
                game.bossWins++;
                // bossWins is incremented before the type switch, so it grows on every call with
                // action 10, even for an unknown bossType.
                switch (Game.bossType) {
                    case 0:
                        state = action;
                        animIndex = 8;
                        frame = 39;
                        break;
                    case 1:
                        state = action;
                        animIndex = 30;
                        frame = 38;
                        break;
                    case 2:
                        state = action;
                        animIndex = 41;
                        frame = 36;
                        break;
                    case 4:
                        state = action;
                        animIndex = 52;
                        frame = 35;
                        break;
                    case 16:
                        state = action;
                        animIndex = 19;
                        frame = 30;
                        break;
                    default:
                        break;
                }
                break;
            case 11: // 파워업 공격
                switch (Game.bossType) {
                    case 0:
                        state = action;
                        animIndex = 9;
                        frame = 40;
                        // The 50-point cost is taken from game.power here, at selection, before
                        // the animation plays or anything spawns.
                        game.power -= 50;
                        Game.bossSpecial = true;
                        break;
                    case 1:
                        state = action;
                        animIndex = 31;
                        frame = 41;
                        game.power -= 50;
                        Game.bossSpecial = true;
                        break;
                    case 2:
                        state = action;
                        animIndex = 42;
                        frame = 39;
                        game.power -= 50;
                        Game.bossSpecial = true;
                        break;
                    case 4:
                        state = action;
                        animIndex = 53;
                        frame = 37;
                        game.power -= 50;
                        Game.bossSpecial = true;
                        break;
                    case 16:
                        state = action;
                        animIndex = 20;
                        frame = 32;
                        game.power -= 50;
                        Game.bossSpecial = true;
                        break;
                    default:
                        break;
                }
                break;
            // Hurt starts at 43, 46, 42, 43 and 39. The hit handler in update enters this action
            // while health is still above zero.
            case 12: // 피격
                switch (Game.bossType) {
                    case 0:
                        state = action;
                        animIndex = 10;
                        frame = 43;
                        break;
                    case 1:
                        state = action;
                        animIndex = 32;
                        frame = 46;
                        break;
                    case 2:
                        state = action;
                        animIndex = 43;
                        frame = 42;
                        break;
                    case 4:
                        state = action;
                        animIndex = 54;
                        frame = 43;
                        break;
                    case 16:
                        state = action;
                        animIndex = 21;
                        frame = 39;
                        break;
                    default:
                        break;
                }
                break;
            // Jump starts at 46, 48, 45, 46 and 42, in the same image slot as the jump attack but
            // a later frame range.
            case 13: // 점프
                switch (Game.bossType) {
                    case 0:
                        state = action;
                        animIndex = 6;
                        frame = 46;
                        break;
                    case 1:
                        state = action;
                        animIndex = 28;
                        frame = 48;
                        break;
                    case 2:
                        state = action;
                        animIndex = 39;
                        frame = 45;
                        break;
                    case 4:
                        state = action;
                        animIndex = 50;
                        frame = 46;
                        break;
                    case 16:
                        state = action;
                        animIndex = 17;
                        frame = 42;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
