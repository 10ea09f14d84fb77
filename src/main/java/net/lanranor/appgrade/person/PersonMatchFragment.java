package net.lanranor.appgrade.person;

public class PersonMatchFragment extends PersonListFragment {

    public static PersonMatchFragment newInstance(String type) {
        PersonMatchFragment fragment = withType(new PersonMatchFragment(), type);
        fragment.setRecommendation(true);
        return fragment;
    }
}
