/*
 * Holds the string keys and numbers shared across the app: preference names, section keys, the
 * JSON field names that data files are read with, and tab bar sizes. These values must match the
 * field names in the bundled JSON and the saved preferences exactly. A key renamed here but not in
 * the data stops matching without any error, because JsonNode.path returns a missing node rather
 * than failing.
 */
package com.valvalix.universityofglasgow.models;

public class Constants {

    public static class Default {

        /**
         * Preferences file name; OnBoardingManager spells the same "UofGPrefs" literal, so the two
         * must stay equal.
         */
        public static final String preferencesName = "UofGPrefs";
        /**
         * The order matters: FavouritesManager maps a table section index to a key here, so
         * section 0 is "Think" and section 3 is "Glasgow", and WantController takes index 1,
         * "Want", as its root type. sectionTitleKeys must keep the same order so that titles line
         * up with sections.
         */
        public static final String[] sectionKeys = { "Think", "Want", "Going", "Glasgow"};
        public static final String[] sectionTitleKeys = { "FAVOURITE_THINKING_TITLE", "FAVOURITE_APPLYING_TITLE", "FAVOURITE_GOING_TITLE", "FAVOURITE_GLASGOW_TITLE" };
        /**
         * These are SharedPreferences keys; OnBoardingManager stores under onboardingDisplayKey
         * the set of data files whose hints have already been shown.
         */
        public static final String introDisplayKey = "IntroDisplayed";
        public static final  String onboardingDisplayKey = "OnBoardingDisplay";
    }

    /**
     * Field names of a generic screen file as read by GenericViewObject, for example an object
     * like {"Title": ..., "TableData": [{"CellType": "Subtitle", "CellData": {...}}]}. Each
     * CellType value must name a GenericViewObject.CellType constant, or that row cannot be typed.
     */
    public class Generic {

        //JSON Keys
        public static final String controllerTitleKey = "Title";
        public static final String tableDataKey = "TableData";
        public static final String cellTypeKey = "CellType";
        public static final String cellDataKey = "CellData";

        public class Video {
            public static final String videoURLKey = "VideoFilename";
        }

        public class Intro {
            public static final String introTextKey = "IntroText";
        }

        public class Subtitle {
            public static final String subtitleTextKey = "SubtitleText";
        }

        public class Info {
            public static final String infoTextKey = "InfoText";
        }

        public class Option {
            public static final String titleKey = "OptionTitle";
            public static final String viewControllerKey = "ViewController";
        }

        public class Link {
            public static final String titleKey = "LinkTitle";
            public static final String linkURLKey = "URL";
        }

        public class Person {
            public static final String personTitleKey = "TitleText";
            public static final String personLinkKey = "LinkText";
            public static final String linkURLKey = "URL";
        }

        public class Map {
            public static final String mapLatKey = "Lat";
            public static final String mapLongKey = "Long";
            public static final String mapZoomKey = "Zoom";
        }

        public class Bullet {
            public static final String bulletTextKey = "BulletText";
        }

        public class Checkbox {
            public static final String checkboxTextKey = "CheckText";
        }

        //Cell Types
        public static final String introTextCellKey = "GenericIntroTextCell";
        public static final String subtitleCellKey = "GenericSubtitleCell";
        public static final String buttonCellKey = "GenericButtonCell";
        public static final String videoCellKey = "GenericVideoCell";

    }

    /**
     * Keys for the Thinking screens; several repeat values from Generic, such as "Title" and
     * "TableData", so the same fields are reached through either set of names.
     */
    public class Thinking {

        public class Main {

            //Options
            public static final String introCellID = "ThinkingMainIntroCell";
            public static final String optionCellID = "ThinkingMainOptionCell";
            public static final String tableDataKey = "TableData";
            public static final String cellTitleKey = "Title";

            public class Model {
                public static final String titleKey = "Title";
                public static final String tableDataKey = "TableData";
                public static final String introKey = "Intro";
                public static final String cellNewViewControllerKey = "ViewController";
                public static final String cellTitleKey = "CellTitle";
            }
        }

        public class Career {

            //Keys
            public class Model {

                public static final String titleKey = "Title";
                public static final String introKey = "Intro";
                public static final String subtitleKey = "Subtitle";
                public static final String cellTitleKey = "CellTitle";
                public static final String tableDataKey = "TableData";
                public static final String careerDescriptionKey = "Description";
                public static final String careerVideoFilenameKey = "VideoFilename";
                public static final String careerShortDescriptionKey = "ShortDescription";
            }
        }

        public class Requirements {

            public class Model {

                public static final String titleKey = "Title";
                public static final String introKey = "Intro";
                public static final String subtitleKey = "Subtitle";
                public static final String cellTitleKey = "CellTitle";
                public static final String tableDataKey = "TableData";
                public static final String requirementInfoKey = "Info";
            }
        }
    }

    /**
     * Tab bar sizing; WantController passes standardHeight 55 and selectedHeight 60 to
     * StandardTabBarItem, so its tab is given a selected height 5 larger than its normal one.
     */
    public class TabBar {
        public static final float selectedScale = 1.15f;
        public static final float wholeViewScale = 1.4f;
        public static final int standardHeight = 55;
        public static final int selectedHeight = 60;
        public static final int middleStandardHeight = 65;
        public static final int middleSelectedHeight = 65;
        public static final float middleScale = 1.1f;
    }
}
