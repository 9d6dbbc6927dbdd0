-- gta5.sql: the asset database databases/gta5.db; the Maven build runs, from the project root,
--   sqlite3 target/generated-assets/databases/gta5.db ".read src/main/sql/gta5.sql"
--
-- All vehicle and cheat names, numbers and texts below are invented sample data.
-- Table and column names follow database/SQL_Template.java (VehicleEntry, Cheat_Entry);
-- the images are placeholder PNGs from src/main/sql/images/ (paths relative to the project root).

PRAGMA foreign_keys = OFF;
BEGIN TRANSACTION;

-- Needed by Android's SQLiteOpenHelper / SQLiteAssetHelper.
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- ---------------------------------------------------------------------------------------------
-- VEHICLES
--
-- Value conventions (see utils/TextProcessing.java and DatabaseManager.createVehicle):
--   * numbers shown by the app: 0 and -1 are displayed as "N/A", -2 as "Tracks"
--     (so priceStory -1 = not sold in story mode, maxSpeedTuned 0 = not tunable, wheels -2 = tracks)
--   * acceleration and breaks are milliseconds: 4300 is shown as "4.300sec."
--   * maxSpeed* in km/h, weight in kg, prices in $
--   * drivetrain: 'AWD' | 'FWD' | 'RWD', '-2' for tracks, NULL (= "N/A") for boats and aircraft
--   * weapons: '[First, Second]' (split on ", "), 'None' for unarmed vehicles; never NULL
--   * type: 'Car' | 'Bike' | 'Boat' | 'Plane' | 'Helicopter'
--   * manufacturer, vehicleClass, purchaseSite, containedInDLC: exact strings from the
--     SQL_Template filter lists, because the filters compare with IS
-- ---------------------------------------------------------------------------------------------
CREATE TABLE VEHICLES (
    ID                      INTEGER PRIMARY KEY,
    name                    TEXT,
    favorite                INTEGER DEFAULT 0,
    manufacturer            TEXT,
    purchaseSite            TEXT,
    vehicleClass            TEXT,
    type                    TEXT,
    drivetrain              TEXT,
    isGarageVehicle         INTEGER,
    passengers              INTEGER,
    reallifeEquivalent      TEXT,
    weapons                 TEXT,
    containedInDLC          TEXT,
    isTunable               INTEGER,
    acceleration            INTEGER,
    breaks                  INTEGER,
    traction                INTEGER,
    priceStory              INTEGER,
    priceOnline             INTEGER,
    sellPriceStory          INTEGER,
    sellPriceOnline         INTEGER,
    description             TEXT,
    ingameDescription       TEXT,
    maxSpeed                INTEGER,
    maxSpeedTuned           INTEGER,
    maxSpeedWheely          INTEGER,
    maxSpeedWheelyTuned     INTEGER,
    wheels                  INTEGER,
    weight                  INTEGER,
    rocketsNeededToDestroy  INTEGER,
    armed                   INTEGER,
    icon                    BLOB,
    imageFront              BLOB,
    imageSide1              BLOB,
    imageSide2              BLOB,
    imageBackside           BLOB,
    imageInside             BLOB
);

INSERT INTO VEHICLES (
    ID, name, type, favorite,
    manufacturer, vehicleClass, purchaseSite, containedInDLC,
    drivetrain, wheels, passengers, weight,
    isGarageVehicle, isTunable, armed, weapons, rocketsNeededToDestroy,
    priceStory, priceOnline, sellPriceStory, sellPriceOnline,
    maxSpeed, maxSpeedTuned, maxSpeedWheely, maxSpeedWheelyTuned,
    acceleration, breaks, traction,
    reallifeEquivalent, description, ingameDescription
) VALUES
-- 1: car, tunable garage car
(1, 'Alpha Coupe', 'Car', 0,
 'Dewbauchee', 'Sports', 'legendarymotorsport.net', 'Normal Game',
 'AWD', 4, 2, 1450,
 1, 1, 0, 'None', 1,
 195000, 195000, 117000, 117000,
 198, 206, 0, 0,
 4300, 2650, 78,
 'Long-bonneted front-engined grand tourer',
 'A comfortable two-seat grand tourer that is quick in a straight line and forgiving in corners. A good first sports car.',
 'Nothing says "I made it" like a coupe you can barely see over. Leather, walnut and a V12 that sounds like old money.'),
-- 2: car, the only vehicle of "I'm Not a Hipster Update"; not sold in story mode
(2, 'Brightwater Sedan', 'Car', 0,
 'Cheval', 'Sedans', 'southernsanandreassuperautos.com', 'I''m Not a Hipster Update',
 'FWD', 4, 4, 1320,
 1, 1, 0, 'None', 1,
 -1, 24000, -1, 14400,
 160, 168, 0, 0,
 7100, 3400, 65,
 'Boxy 1980s four-door family saloon',
 'A slow but roomy four-door sedan. Seats four and is cheap to modify, which makes it popular for low-key getaways.',
 'It''s not retro, it''s authentic. Four doors, zero irony and a tape deck that still eats your mixtapes.'),
-- 3: armed tracked car (tank): wheels and drivetrain -2 = "Tracks", maxSpeedTuned 0 = "N/A"
(3, 'Ironside Tracker', 'Car', 0,
 'Brute', 'Military', 'warstock-cache-and-carry-com', 'Last Team Standing Update',
 '-2', -2, 1, 60000,
 0, 0, 1, '[Explosive Machine Gun, Grande launcher]', 5,
 -1, 3000000, -1, 1800000,
 88, 0, 0, 0,
 9800, 4100, 95,
 'Modern main battle tank',
 'A heavily armoured tracked vehicle with a turret-mounted machine gun and grenade launcher. Very slow, but it takes five rockets to destroy.',
 'Traffic jams are a state of mind. Roll over them.'),
-- 4: bike, with wheelie speeds; priceStory 0 = "N/A"
(4, 'Vexa Streetfighter', 'Bike', 0,
 'Pegassi', 'Motorcycles', 'southernsanandreassuperautos.com', 'Bikers',
 'RWD', 2, 2, 210,
 1, 1, 0, 'None', 1,
 0, 38000, 0, 22800,
 188, 196, 152, 159,
 3900, 2300, 70,
 'Naked Italian-style street motorcycle',
 'A light naked bike with a strong engine. Very fast off the line and easy to wheelie, but unstable at top speed.',
 'All engine, no fairing, no excuses. For riders who think a windscreen is a sign of weakness.'),
-- 5: boat
(5, 'Marlin Runabout', 'Boat', 0,
 'Shitzu', 'Boats', 'Docktease.com', 'Beach Bum Update',
 NULL, 0, 4, 1800,
 0, 0, 0, 'None', 1,
 75000, 75000, 45000, 45000,
 104, 0, 0, 0,
 0, 0, 0,
 'Open-deck sports runabout',
 'A small open speedboat for four people. Handles well in calm water but bounces a lot in waves.',
 'Sun, spray and a sound system loud enough to scare the fish. Your weekend just got a hull.'),
-- 6: boat (submarine); not sold online (priceOnline -1)
(6, 'Deepwell Explorer', 'Boat', 0,
 'Kraken Submersibles', 'Under-water', 'Docktease.com', 'Normal Game',
 NULL, 0, 1, 9500,
 0, 0, 0, 'None', 2,
 1325000, -1, 795000, -1,
 24, 0, 0, 0,
 0, 0, 0,
 'One-person research submersible',
 'A slow one-seat submarine used to explore the sea floor. It can dive deep but cannot defend itself.',
 'See the ocean the way the fish do: slowly, quietly and through a very thick window.'),
-- 7: plane
(7, 'Skylark Trainer', 'Plane', 0,
 'Western Company', 'Other', 'elitastravel.com', 'San Andreas Flight School Update',
 NULL, 3, 2, 900,
 0, 0, 0, 'None', 1,
 150000, 150000, 90000, 90000,
 265, 0, 0, 0,
 0, 0, 0,
 'Two-seat propeller training aircraft',
 'A forgiving two-seat propeller plane. Slow, but stable and easy to land on short strips.',
 'Every ace started somewhere. Usually somewhere with a very long runway.'),
-- 8: armed helicopter
(8, 'Hornet Gunship', 'Helicopter', 0,
 'Buckingham', 'Military', 'warstock-cache-and-carry-com', 'Heists Update',
 NULL, 0, 4, 6500,
 0, 0, 1, '[Homing missle, Gatling]', 2,
 -1, 2150000, -1, 1290000,
 205, 0, 0, 0,
 0, 0, 0,
 'Twin-engine military attack helicopter',
 'A fast attack helicopter with homing missiles and a nose-mounted gatling gun. Seats four, including the pilot.',
 'Air superiority, now available in four convenient seats.');

-- The same six placeholder images are used for every vehicle
-- (icon grey rectangle, front red circle, back blue square, side 1 green triangle,
--  side 2 orange diamond, inside purple ellipse).
UPDATE VEHICLES SET
    icon          = readfile('src/main/sql/images/icon.png'),
    imageFront    = readfile('src/main/sql/images/front.png'),
    imageBackside = readfile('src/main/sql/images/backside.png'),
    imageSide1    = readfile('src/main/sql/images/side1.png'),
    imageSide2    = readfile('src/main/sql/images/side2.png'),
    imageInside   = readfile('src/main/sql/images/inside.png');

-- ---------------------------------------------------------------------------------------------
-- CHEATS
--
--   platform:       'PC' | 'PS' | 'XBOX'
--   genre:          'Player' | 'Weapon' | 'Vehicle' | 'World'
--   telephoneCheat: digits only (INTEGER); the app inserts the hyphens
--   keyboardCheat:  text for PC cheats, NULL for console cheats
--   image00..image15: the buttons to press, in order; slots 00-05 are the first row,
--     06-11 the second, 12-15 the third. '-1' = empty slot; image12 = '-1' hides the
--     whole third row. PC cheats have '-1' everywhere.
--     Each value is a button code that Cheat_Entry.getIdtoImageByString maps to a drawable:
--
--       code       PS              XBOX
--       image00    D-pad down      D-pad down
--       image01    D-pad left      D-pad left
--       image02    D-pad right     D-pad right
--       image03    D-pad up        D-pad up
--       image04    L1              LB
--       image05    L2              LT
--       image06    R1              RB
--       image07    R2              RT
--       image08    Cross           A
--       image09    Circle          B
--       image10    Square          X
--       image11    Triangle        Y
-- ---------------------------------------------------------------------------------------------
CREATE TABLE CHEATS (
    id              INTEGER PRIMARY KEY,
    favorite        INTEGER DEFAULT 0,
    name            TEXT,
    platform        TEXT,
    genre           TEXT,
    description     TEXT,
    telephoneCheat  INTEGER,
    keyboardCheat   TEXT,
    image00 TEXT, image01 TEXT, image02 TEXT, image03 TEXT, image04 TEXT, image05 TEXT,
    image06 TEXT, image07 TEXT, image08 TEXT, image09 TEXT, image10 TEXT, image11 TEXT,
    image12 TEXT, image13 TEXT, image14 TEXT, image15 TEXT
);

INSERT INTO CHEATS (
    id, favorite, name, platform, genre,
    description,
    telephoneCheat, keyboardCheat,
    image00, image01, image02, image03, image04, image05,
    image06, image07, image08, image09, image10, image11,
    image12, image13, image14, image15
) VALUES
-- 1: PC / Player: no buttons
(1, 0, 'Iron Lungs', 'PC', 'Player',
 'Lets the player stay underwater three times longer before running out of air.',
 15550147721, 'DEEPBREATH',
 '-1', '-1', '-1', '-1', '-1', '-1',
 '-1', '-1', '-1', '-1', '-1', '-1',
 '-1', '-1', '-1', '-1'),
-- 2: PC / Weapon: no buttons
(2, 0, 'Ember Rounds', 'PC', 'Weapon',
 'Every bullet fired sets its target on fire. Disables achievements until reload.',
 15550193304, 'HOTSHOT',
 '-1', '-1', '-1', '-1', '-1', '-1',
 '-1', '-1', '-1', '-1', '-1', '-1',
 '-1', '-1', '-1', '-1'),
-- 3: PC / Vehicle: no buttons
(3, 0, 'Summon Dune Runner', 'PC', 'Vehicle',
 'Spawns an off-road buggy right next to the player.',
 15550162210, 'DUNERUN',
 '-1', '-1', '-1', '-1', '-1', '-1',
 '-1', '-1', '-1', '-1', '-1', '-1',
 '-1', '-1', '-1', '-1'),
-- 4: PC / Vehicle: no buttons
(4, 0, 'Slick Tyres', 'PC', 'Vehicle',
 'Makes every car slide as if the roads were covered in ice. Enter again to turn it off.',
 15550175530, 'NOGRIP',
 '-1', '-1', '-1', '-1', '-1', '-1',
 '-1', '-1', '-1', '-1', '-1', '-1',
 '-1', '-1', '-1', '-1'),
-- 5: PC / World: no buttons
(5, 0, 'Overcast Switch', 'PC', 'World',
 'Cycles the weather through clear, cloudy, rain, fog and storm.',
 15550128845, 'CLOUDCYCLE',
 '-1', '-1', '-1', '-1', '-1', '-1',
 '-1', '-1', '-1', '-1', '-1', '-1',
 '-1', '-1', '-1', '-1'),
-- 6: PS / Player: R1 Circle Left Left Down R2 Up L1 Square Right
(6, 0, 'Iron Lungs', 'PS', 'Player',
 'Lets the player stay underwater three times longer before running out of air.',
 15550147721, NULL,
 'image06', 'image09', 'image01', 'image01', 'image00', 'image07',
 'image03', 'image04', 'image10', 'image02', '-1', '-1',
 '-1', '-1', '-1', '-1'),
-- 7: PS / Weapon: Square Up L2 Right Triangle R1 Down Left Cross Circle L1 Up R2 Triangle
(7, 0, 'Ember Rounds', 'PS', 'Weapon',
 'Every bullet fired sets its target on fire. Disables achievements until reload.',
 15550193304, NULL,
 'image10', 'image03', 'image05', 'image02', 'image11', 'image06',
 'image00', 'image01', 'image08', 'image09', 'image04', 'image03',
 'image07', 'image11', '-1', '-1'),
-- 8: PS / Vehicle: Left Right Cross R1 Up Down Circle L2 L2 Square
(8, 0, 'Summon Dune Runner', 'PS', 'Vehicle',
 'Spawns an off-road buggy right next to the player.',
 15550162210, NULL,
 'image01', 'image02', 'image08', 'image06', 'image03', 'image00',
 'image09', 'image05', 'image05', 'image10', '-1', '-1',
 '-1', '-1', '-1', '-1'),
-- 9: PS / Vehicle: Triangle R1 Left L1 Cross Down Right Circle R2 Up Square L2 Down
(9, 0, 'Slick Tyres', 'PS', 'Vehicle',
 'Makes every car slide as if the roads were covered in ice. Enter again to turn it off.',
 15550175530, NULL,
 'image11', 'image06', 'image01', 'image04', 'image08', 'image00',
 'image02', 'image09', 'image07', 'image03', 'image10', 'image05',
 'image00', '-1', '-1', '-1'),
-- 10: PS / World: Up Up Triangle Left R2 Down L1 Cross
(10, 0, 'Overcast Switch', 'PS', 'World',
 'Cycles the weather through clear, cloudy, rain, fog and storm.',
 15550128845, NULL,
 'image03', 'image03', 'image11', 'image01', 'image07', 'image00',
 'image04', 'image08', '-1', '-1', '-1', '-1',
 '-1', '-1', '-1', '-1'),
-- 11: XBOX / Player: RB B Left Left Down RT Up LB X Right
(11, 0, 'Iron Lungs', 'XBOX', 'Player',
 'Lets the player stay underwater three times longer before running out of air.',
 15550147721, NULL,
 'image06', 'image09', 'image01', 'image01', 'image00', 'image07',
 'image03', 'image04', 'image10', 'image02', '-1', '-1',
 '-1', '-1', '-1', '-1'),
-- 12: XBOX / Weapon: X Up LT Right Y RB Down Left A B LB Up RT Y
(12, 0, 'Ember Rounds', 'XBOX', 'Weapon',
 'Every bullet fired sets its target on fire. Disables achievements until reload.',
 15550193304, NULL,
 'image10', 'image03', 'image05', 'image02', 'image11', 'image06',
 'image00', 'image01', 'image08', 'image09', 'image04', 'image03',
 'image07', 'image11', '-1', '-1'),
-- 13: XBOX / Vehicle: Left Right A RB Up Down B LT LT X
(13, 0, 'Summon Dune Runner', 'XBOX', 'Vehicle',
 'Spawns an off-road buggy right next to the player.',
 15550162210, NULL,
 'image01', 'image02', 'image08', 'image06', 'image03', 'image00',
 'image09', 'image05', 'image05', 'image10', '-1', '-1',
 '-1', '-1', '-1', '-1'),
-- 14: XBOX / Vehicle: Y RB Left LB A Down Right B RT Up X LT Down
(14, 0, 'Slick Tyres', 'XBOX', 'Vehicle',
 'Makes every car slide as if the roads were covered in ice. Enter again to turn it off.',
 15550175530, NULL,
 'image11', 'image06', 'image01', 'image04', 'image08', 'image00',
 'image02', 'image09', 'image07', 'image03', 'image10', 'image05',
 'image00', '-1', '-1', '-1'),
-- 15: XBOX / World: Up Up Y Left RT Down LB A
(15, 0, 'Overcast Switch', 'XBOX', 'World',
 'Cycles the weather through clear, cloudy, rain, fog and storm.',
 15550128845, NULL,
 'image03', 'image03', 'image11', 'image01', 'image07', 'image00',
 'image04', 'image08', '-1', '-1', '-1', '-1',
 '-1', '-1', '-1', '-1');

COMMIT;
