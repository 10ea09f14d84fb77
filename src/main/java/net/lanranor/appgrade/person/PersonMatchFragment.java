/*
 * A person list limited to recommended persons of the given type. It reuses the base class's
 * argument bundle and turns on the recommendation filter.
 */
package net.lanranor.appgrade.person;

public class PersonMatchFragment extends PersonListFragment {

    public static PersonMatchFragment newInstance(String type) {
        PersonMatchFragment fragment = new PersonMatchFragment();
        fragment.setArguments(PersonListFragment.newInstance(type).getArguments());
        fragment.setRecommendation(true);
        return fragment;
    }
}
