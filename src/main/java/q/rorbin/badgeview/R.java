package q.rorbin.badgeview;

public final class R{

    public static final class string{
        private string(){}

        /**
         * The name of the application.
         */
        public static int app_name = 2132017200;
    }

    private R(){}

}
